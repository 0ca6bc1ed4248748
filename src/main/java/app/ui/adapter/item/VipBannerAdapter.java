package app.ui.adapter.item;

import app.banner.BannerAdapter2;
import com.lormedex.ydn.entity.VipBannerEntity;

/**
 * VIP轮播图适配器
 */
public
class VipBannerAdapter
        extends BannerAdapter2<VipBannerEntity>
{
}
