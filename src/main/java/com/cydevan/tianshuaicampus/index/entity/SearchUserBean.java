/*
 * Maps the user search reply into a code, a data wrapper and a result list of users with id,
 * nickname, avatar, signature, fan count and follow flag. Unlike the other search models, a row
 * can change after parsing: the follow flag has a setter, so the parsed row can be updated in
 * place instead of being read again.
 */
package com.cydevan.tianshuaicampus.index.entity;

import java.util.List;

/**
 * Gson model of the IndexApi/actionSearchUserList response.
 */
public class SearchUserBean {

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
            private String nickname;
            private String avatar;
            private String signature;
            private String fansNum;
            private String isFollow;

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getSignature() {
                return signature;
            }

            public String getFansNum() {
                return fansNum;
            }

            public String getIsFollow() {
                return isFollow;
            }

            /**
             * Only the follow flag is writable; the other fields keep the values parsed from the
             * reply.
             */
            public void setIsFollow(String isFollow) {
                this.isFollow = isFollow;
            }
        }
    }
}
