/*
 * Opens a full-screen preview of a list of image addresses through the ImagePreview library.
 * imageShow configures the ImagePreview instance with one chained builder, setting the starting
 * page, load strategy, closing gestures, buttons, indicator and error image. It calls start() as
 * the final step, after every option is set. The click, long-click and page-change listeners do
 * nothing, and the progress listener fills a circular progress view with a percentage while an
 * original image loads.
 */
package com.zalrenix.lalifa.utils;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.zalrenix.lalifa.R;

import java.util.List;

public class PictureShowUtil {
    /**
     * 预览图片列表，从 index 位置开始显示
     */
    public static void imageShow(Context context, int index, List<String> iList) {
        // index is 0-based and should point into iList; context and list come straight from the
        // caller, and nothing here checks them.
        ImagePreview.getInstance()
                .setContext(context)
                //设置从第几张开始看（索引从0开始）
                .setIndex(index)
                .setImageList(iList)
                .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                //保存图片文件的文件夹名，注意前后没有 /
                .setFolderName("iDoctor/Download")
                //大图打开/关闭的转场动画时间
                .setZoomTransitionDuration(300)
                //轻触关闭大图
                .setEnableClickClose(true)
                //下拉关闭大图
                .setEnableDragClose(true)
                //关闭大图按钮
                .setShowCloseButton(false)
                .setCloseIconResId(R.drawable.ic_action_close)
                //保存/下载大图按钮
                .setShowDownButton(false)
                .setDownIconResId(R.drawable.icon_download_new)
                //是否显示分页指示器
                .setShowIndicator(true)
                //加载出错时显示的图片
                .setErrorPlaceHolder(R.drawable.load_failed)
                .setBigImageClickListener(new OnBigImageClickListener() {
                    // This callback is left empty, because closing on tap comes from
                    // setEnableClickClose(true) above.
                    @Override
                    public void onClick(View v, int position) {
                    }
                })
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(View v, int position) {
                        //返回false，则不消费
                        return false;
                    }
                })
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    // All three page callbacks are no-ops; the indicator enabled above is what
                    // shows the current position.
                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                //加载原图时显示带百分比的圆形进度
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void finish(View progressLayoutView) {
                    }

                    @Override
                    public void progress(View progressLayoutView, int progress) {
                        // Both views are looked up by id in the layout chosen by
                        // PROGRESS_THEME_CIRCLE_TEXT. That layout must contain sh_progress_view
                        // and sh_progress_text, or findViewById returns null and the lines below
                        // throw.
                        ProgressBar pbMain = progressLayoutView.findViewById(R.id.sh_progress_view);
                        TextView pbMainTv = progressLayoutView.findViewById(R.id.sh_progress_text);
                        pbMain.setProgress(progress);
                        // progress is shown as a whole percentage, so 42 is written as "42%".
                        pbMainTv.setText(progress + "%");
                    }
                })
                .start();
    }
}
