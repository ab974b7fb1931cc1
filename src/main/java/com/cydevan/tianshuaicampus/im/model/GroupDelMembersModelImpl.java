package com.cydevan.tianshuaicampus.im.model;

/**
 * memberUid names a single member, unlike the string of ids used when adding members.
 */
public interface GroupDelMembersModelImpl {
    void getGroupDelMembersResult(String teamId, String ownerUid, String memberUid, String extra);
}
