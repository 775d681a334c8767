/*
 * Lists the three permission prompts with the icon, title, description and refusal tip that
 * requestPermission and its dialog show.
 */
package app.permission;

import com.ralnevan.app.R;

/**
 * Declaration order fixes the ordinals requestPermission switches on: ALBUM 0, CAMERA 1,
 * SAVE_ALBUM 2.
 */
public enum PermissionType {
    ALBUM(R.mipmap.pic_permission_permission_02, "开启相册权限", "拍同款需要获取您的相册权限", "未开启相册权限，请重新点击后授权"),
    CAMERA(R.mipmap.pic_permission_permission, "开启相机权限", "拍同款需要获取您的相机权限", "未开启相机权限，请重新点击后授权"),
    SAVE_ALBUM(R.mipmap.pic_permission_permission_03, "开启存储权限", "保存作品需要获取您的存储权限", "保存失败，请同意权限获取");

    public final int iconRes;
    public final String description;
    public final String title;
    public final String tip;

    /**
     * Arguments come as icon, title, description, tip, an order that differs from the field
     * declarations.
     */
    PermissionType(int iconRes, String title, String description, String tip) {
        this.iconRes = iconRes;
        this.title = title;
        this.description = description;
        this.tip = tip;
    }
}
