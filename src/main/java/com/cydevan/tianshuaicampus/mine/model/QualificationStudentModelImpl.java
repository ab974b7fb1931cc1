package com.cydevan.tianshuaicampus.mine.model;

/**
 * Upload and lookup of student qualification data, with results delivered by listener. Image
 * arguments take either a server URL or a local file path.
 */
public interface QualificationStudentModelImpl {

    // 用户上传身份信息
    /*
    * id      该认证的id
    * UserId  用户id
    * trueName   真实姓名
    * schoolName   学校
    * enrollment   入学时间
    * stuPhoto  学生证照片
    * IDcardFront 身份证正面照片
    * IDcardBack 身份证反面照片
    * */
    void setQualificationStudentInfo(String id , String UserId , String trueName , String schoolName, String enrollment,
                                     String stuPhoto, String IDcardFront, String IDcardBack);

    // 获取用户上传的身份信息
    void getQualificationStudentInfo(String userId);
}
