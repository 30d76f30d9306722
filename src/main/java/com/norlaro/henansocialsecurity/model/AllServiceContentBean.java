package com.norlaro.henansocialsecurity.model;

/**
 * Element of the allservice_list.json array. No caller reads a member of it yet.
 */
public class AllServiceContentBean {
}
