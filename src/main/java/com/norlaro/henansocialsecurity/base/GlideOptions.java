package com.norlaro.henansocialsecurity.base;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type GlideRequests stores (see GlideRequests.setRequestOptions). It adds nothing to
 * RequestOptions.
 */
public final class GlideOptions extends RequestOptions {
}
