package app.ui.adapter.item;

import app.banner.BaseBannerAdapter;
import com.lormedex.ydn.entity.VipBannerEntity;

/**
 * VIP轮播图适配器
 */
public
class VipBannerAdapter
        extends BaseBannerAdapter<VipBannerEntity>
{
}
