package com.example.admin.dongdaoz_business.entity;

/**
 * Evaluation labels reply: code and key/value data, the same shape as the reward levels, so
 * PingJiaBean.DataBean is RewardlevelBean.DataBean.
 */
public class PingJiaBean extends RewardlevelBean {
}
