package app.studio.grouplinkforwhatsapp.models;

/**
 * POJO Class for a group, or a group type, as the group service answers it.
 */
public class GroupData {

    public String id;
    public String group_name;
    public String group_url;
    public String group_icon_url;
    public String invite;
    public String group_type;
    public String bg_url;

    public String getId() {
        return id;
    }

    public String getGroupName() {
        return group_name;
    }

    public String getGroupUrl() {
        return group_url;
    }

    public String getGroupIconUrl() {
        return group_icon_url;
    }

    public String getInvite() {
        return invite;
    }

    public String getGroupType() {
        return group_type;
    }

    public String getBg_url() {
        return bg_url;
    }
}
