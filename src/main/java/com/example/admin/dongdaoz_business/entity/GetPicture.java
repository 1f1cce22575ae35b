package com.example.admin.dongdaoz_business.entity;

/** Reply type of MyAPIService.getPicture, which nothing calls. */
public class GetPicture {
}
