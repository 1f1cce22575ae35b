package com.example.admin.dongdaoz_business.entity;

/** Reply type of MyAPIService.getXueLi, which nothing calls. */
public class XueLiBean {
}
