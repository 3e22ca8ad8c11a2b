/*
 * Seven string constants that name phone brands and serve as fixed brand keys.
 */
package com.solravo.gagaliang.classify;

public interface PhoneType {

    String CHUIZI = "CHUIZI";
    String HUAWEI = "HUAWEI";
    String MEIZU = "MEIZU";
    String APPLE = "APPLE";
    String HONOR = "HONOR";
    String XIAOMI = "XIAOMI";
    String SAMSUNG = "SAMSUNG";

}
