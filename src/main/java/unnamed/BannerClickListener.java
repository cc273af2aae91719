package unnamed;

/**
 * 点击接口
 */

@Deprecated
public interface BannerClickListener {

    /**
     * 接口返回被点击图片的位置
     */
    void OnBannerClick(int position);
}
