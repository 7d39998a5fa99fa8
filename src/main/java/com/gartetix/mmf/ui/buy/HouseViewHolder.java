package com.gartetix.mmf.ui.buy;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 房源列表适配器的 viewholder
 */
final class HouseViewHolder {
    /**
     * 面积
     */
    TextView areaText;
    /**
     * 小区名称
     */
    TextView communityText;
    /**
     * 小区总标题
     */
    TextView communityTitleText;
    /**
     * 户型（x室x厅）
     */
    TextView roomText;
    /**
     * 地区 (地区-区域)
     */
    TextView regionText;
    /**
     * 总价格
     */
    TextView priceText;
    /**
     * 简短描述
     */
    TextView descriptionText;
    /**
     * 封面图片
     */
    ImageView photo;
}
