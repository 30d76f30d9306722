package com.norlaro.henansocialsecurity.model;

/**
 * Element of the service_list.json array. No caller reads a member of it yet.
 */
public class ServiceContentBean {
}
