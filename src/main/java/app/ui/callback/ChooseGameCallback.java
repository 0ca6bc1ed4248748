/*
 * Records the game picked in ChooseGameActivity on an AreaLightFragment. The title is shown in the
 * fragment's gameOn text, and the product id is stored in the fragment's requestCode field.
 */
package app.ui.callback;

import com.lormedex.ydn.ui.activity.ChooseGameActivity;
import com.lormedex.ydn.ui.fragment.AreaLightFragment;

/**
 * ChooseGameActivity - 选择游戏回调监听
 *
 * @see AreaLightFragment
 */
public final
class ChooseGameCallback
        implements ChooseGameActivity.GameSelectListener
{

    /** {@link AreaLightFragment} */
    public final AreaLightFragment fragment;

    @Override
    public final
    void onGameSelected(
                        int productId,
                        String title
    )
    {
        fragment.gameOn.setText("已选择游戏：" + title);
        fragment.requestCode = productId;
    }

    public
    ChooseGameCallback(AreaLightFragment fragment)
    {
        this.fragment = fragment;
    }
}
