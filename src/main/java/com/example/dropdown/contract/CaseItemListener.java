package com.example.dropdown.contract;

/**
 * 下拉菜单的 tab 点击和收起回调
 */
public interface CaseItemListener {
    /**
     * 点击第 index 个 tab；close 为 true 表示这次点击收起菜单
     */
    void OnClick(boolean close, int index);

    /**
     * 菜单收起后
     */
    void upDataClose();
}
