package com.example.lottery_app.ad;

public class Constants {
    // set by MainActivity once the OAID SDK supplies it
    public static String oaid;
}
