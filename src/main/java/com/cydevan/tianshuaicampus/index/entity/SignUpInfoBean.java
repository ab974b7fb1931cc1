/*
 * Carries the sign-up form as a code, a data wrapper and a list of form items, each with id,
 * title, tips and a required flag. Every item field has a setter as well as a getter, so the same
 * objects can be built or edited by code as well as filled by Gson.
 */
package com.cydevan.tianshuaicampus.index.entity;

import java.util.List;

/**
 * 报名表单：result 为表单项，页面也用它回填用户输入。
 */
public class SignUpInfoBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ResultBean> result;

        public List<ResultBean> getResult() {
            return result;
        }

        public static class ResultBean {

            private String id;
            private String title;
            private String tips;
            /**
             * The required flag is a string from the reply, so checks compare text rather than a
             * boolean.
             */
            private String isRequired;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public String getIsRequired() {
                return isRequired;
            }

            public void setIsRequired(String isRequired) {
                this.isRequired = isRequired;
            }
        }
    }
}
