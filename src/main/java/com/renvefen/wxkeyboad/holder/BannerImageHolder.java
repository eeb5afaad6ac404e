/*
 * Banner page holder that shows a drawable resource id as a center-cropped image. createView
 * builds and keeps one ImageView, and UpdateUI sets the image on it, so createView must run first
 * and data must be a non-null resource id.
 */
package com.renvefen.wxkeyboad.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

//定义Holder，要求实现Holder接口
public class BannerImageHolder implements Holder<Integer> {
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        //用代码创建ImageView作为翻页的控件
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Integer data) {
        imageView.setImageResource(data);
    }
}
