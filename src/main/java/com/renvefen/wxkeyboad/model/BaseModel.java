package com.renvefen.wxkeyboad.model;

/**
 * EventBus event: a WeChat sign-in that ended without a code (cancelled or refused).
 */
public class BaseModel {
}
