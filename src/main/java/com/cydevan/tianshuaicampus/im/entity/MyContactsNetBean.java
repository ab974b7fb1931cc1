package com.cydevan.tianshuaicampus.im.entity;

/**
 * Gson model of the server response.
 */
public class MyContactsNetBean {

    public static class DataBean {

        public static class ResultBean {
        }
    }
}
