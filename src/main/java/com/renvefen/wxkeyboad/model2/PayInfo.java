package com.renvefen.wxkeyboad.model2;

/**
 * 订单信息
 */
public class PayInfo {
}
