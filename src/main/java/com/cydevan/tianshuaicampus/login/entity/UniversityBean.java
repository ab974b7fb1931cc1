/*
 * Maps the university list reply: under the code and data wrapper is one result object that holds
 * two lists, recommended universities and the full university list. Both entry classes have the
 * same id and name fields but are separate types, so an entry from one list cannot be put in the
 * other without copying.
 */
package com.cydevan.tianshuaicampus.login.entity;

import java.util.List;

/**
 * Gson model of the UniversityApi/actionUniversityList response.
 */
public class UniversityBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResultBean result;

        public ResultBean getResult() {
            return result;
        }

        public static class ResultBean {

            /**
             * Either list is null when its key is absent from the reply, so each needs its own
             * null check before iteration.
             */
            private List<RecommendListBean> recommendList;
            private List<UniversityListBean> universityList;

            public List<RecommendListBean> getRecommendList() {
                return recommendList;
            }

            public List<UniversityListBean> getUniversityList() {
                return universityList;
            }

            public static class RecommendListBean {

                private String id;
                private String universityName;

                public String getId() {
                    return id;
                }

                public String getUniversityName() {
                    return universityName;
                }
            }

            public static class UniversityListBean {

                private String id;
                private String universityName;

                public String getId() {
                    return id;
                }

                public String getUniversityName() {
                    return universityName;
                }
            }
        }
    }
}
