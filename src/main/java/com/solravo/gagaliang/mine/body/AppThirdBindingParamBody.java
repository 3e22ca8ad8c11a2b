package com.solravo.gagaliang.mine.body;

/**
 * Body of UserNetService.bindingUser, which nothing calls.
 */
public class AppThirdBindingParamBody {
}
