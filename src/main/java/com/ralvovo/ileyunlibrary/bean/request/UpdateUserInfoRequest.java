package com.ralvovo.ileyunlibrary.bean.request;

/**
 * Request body, written as JSON by Gson (field names are the JSON keys).
 */
public class UpdateUserInfoRequest {

    private String name;
    private String nickname;
    private Integer sex;
    private String birthDay;
    private String cardType;
    private String cardNumber;

    public UpdateUserInfoRequest(String name, String nickname, Integer sex, String birthDay, String cardType, String cardNumber) {
        this.name = name;
        this.nickname = nickname;
        this.sex = sex;
        this.birthDay = birthDay;
        this.cardType = cardType;
        this.cardNumber = cardNumber;
    }
}
