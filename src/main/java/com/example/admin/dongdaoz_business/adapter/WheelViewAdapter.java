package com.example.admin.dongdaoz_business.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 抽象轮源适配器
 * 提供用于显示轮源循环连接到一个视图方法项目
 */
public interface WheelViewAdapter {
    /**
     * 获取有项目数的轮
     * @return 项目数
     */
    public int getItemsCount();

    /**
     * 获取项视图相关的索引
     * @param index 项目的视图项目的位置
     * @param convertView 重用或<code>null</code>的视图
     * @param parent 父视图
     * @return 给定位置
     */
    public View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取空项视图重用或<code>null</code>
     * @param convertView 的视图
     * @param parent 父视图
     * @return 空的项目观点
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册DataSetObserver通知的数据集已更改或无效。
     * @param observer 的{@link DataSetObserver}
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销DataSetObserver通知的数据集已更改或无效。
     * @param observer 的{@link DataSetObserver}
     */
    public void unregisterDataSetObserver(DataSetObserver observer);

}
