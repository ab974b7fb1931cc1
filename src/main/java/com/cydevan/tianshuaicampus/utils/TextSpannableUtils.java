/*
 * Turns URL-encoded post text into a SpannableStringBuilder in which each #topic# is a clickable,
 * colored span. A click asks MomentCommonPresenter for that topic's id, and a reply with code 200
 * opens ThemeDetailActivity. The class is the presenter's view, but only the two topic-id
 * callbacks do anything; the other callbacks are empty. The Context passed in is used to color
 * spans, show the error toast and start the activity.
 */
package com.cydevan.tianshuaicampus.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.entity.UniversalBean;
import com.cydevan.tianshuaicampus.mine.entity.FollowedBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentCommentBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.MomentSupportInfoBean;
import com.cydevan.tianshuaicampus.moments.entity.ThemeGetIdBean;
import com.cydevan.tianshuaicampus.moments.presenter.MomentCommonPresenter;
import com.cydevan.tianshuaicampus.moments.ui.ThemeDetailActivity;
import com.cydevan.tianshuaicampus.moments.view.MomentCommonViewImpl;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class TextSpannableUtils implements MomentCommonViewImpl {
    private static final String TAG = "TextSpannableUtils";
    /**
     * Built with this as its view, so replies to getTid come back to getTidSuccess and getTidError
     * below.
     */
    private MomentCommonPresenter mPresenter;
    private Context mContext;


    public TextSpannableUtils(Context context) {
        mContext = context;
        mPresenter = new MomentCommonPresenter(this);
    }


    @Override
    public void getTidSuccess(ThemeGetIdBean bean) {
        // Only 200 leads anywhere. 202 and 401 are just logged, and any other code is ignored
        // silently.
        switch (bean.getCode()) {
            case 200:
                ThemeDetailActivity.start(mContext, bean.getData().getId());
                break;
            case 202:
                LogUtils.i(TAG, "获取失败");
                break;
            case 401:
                LogUtils.i(TAG, "参数缺失");
                break;
            default:
        }
    }

    @Override
    public void getTidError(Throwable throwable) {
        // Shows a short toast, then logs the throwable.
        Toast.makeText(mContext, "请求异常", Toast.LENGTH_SHORT).show();

        LogUtils.e(throwable, throwable.getMessage(), TAG);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void onRequestSuccess(MomentInfoBean bean, int index) {

    }

    @Override
    public void onRequestFailed(Throwable throwable) {

    }

    @Override
    public void setFollowSuccess(FollowedBean bean, MomentInfoBean.DataBean.ResultBean data, int position) {

    }

    @Override
    public void setFollowError(Throwable throwable) {

    }

    @Override
    public void getSupportSuccess(MomentSupportInfoBean bean, TextView tvCount, ImageButton ivSupport, MomentInfoBean.DataBean.ResultBean data, int position) {

    }

    @Override
    public void getSupportError(Throwable throwable) {

    }

    @Override
    public void getDeleteSuccess(UniversalBean bean, int index) {

    }

    @Override
    public void getDeleteCommentSuccess(UniversalBean bean, int position, int parentPosition, MomentInfoBean.DataBean.ResultBean data, LinearLayout linearLayout) {

    }

    @Override
    public void getDeleteCommentError(Throwable throwable) {

    }

    @Override
    public void getDeleteError(Throwable throwable) {

    }

    @Override
    public void setCommentSuccess(MomentCommentBean commentBean, int position, LinearLayout commentLayout, MomentInfoBean.DataBean.ResultBean data) {

    }

    @Override
    public void setCommentError(Throwable throwable) {

    }


    /**
     * 将文本中以 # 包围的话题标记为可点击的蓝色文字
     *
     * @param content URL 编码的文本
     * @return
     */
    public SpannableStringBuilder setThemeColor(String content) {
        // If UTF-8 is reported unsupported, decodeString stays empty and the result is an empty
        // builder. URLDecoder also turns '+' into a space and throws IllegalArgumentException on a
        // malformed % escape.
        String decodeString = "";
        try {
            decodeString = URLDecoder.decode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String prefixText;
        // 每个话题记录三个下标：前段文字起点、话题起点、话题终点
        List<Integer> integerList = new ArrayList<>();
        char[] charArray = decodeString.toCharArray();
        // An odd-numbered # opens a topic and records two entries: the prefix start (0 for the
        // first topic, otherwise the previous topic's end) and the index of the #. An
        // even-numbered # closes the topic and records its index plus one, so the closing # is
        // included. For "a#b#c#d#e" the list becomes [0,1,4,4,5,8].
        for (int flag = 0, j = 0; j < charArray.length; j++) {

            char c = charArray[j];
            if (c == '#') {
                flag++;
                if (flag % 2 == 0) {
                    integerList.add(j + 1);
                } else if (flag == 1) {
                    integerList.add(0);
                    integerList.add(j);
                } else {
                    Integer integer = integerList.get(integerList.size() - 1);
                    integerList.add(integer);
                    integerList.add(j);
                }
            }
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Fewer than three entries means no # pair was closed. A trailing unmatched # leaves two
        // extra entries, which the integer division by three drops. For "#a#b#c" the list is
        // [0,0,3,3,4], one triplet is used, and "b#c" becomes plain tail text.
        if (integerList.size() >= 3) {
            int length = integerList.size() / 3;
            for (int i = 0, j = 0; i < length; i++, j += 3) {
                // Continuing the example, the first triplet gives the prefix "a" from 0 to 1 and
                // the topic "#b#" from 1 to 4.
                prefixText = decodeString.substring(integerList.get(j), integerList.get(j + 1));
                final String themeContent = decodeString.substring(integerList.get(j + 1), integerList.get(j + 2));
                SpannableString spannableString = new SpannableString(themeContent);
                // The span covers the whole topic, including both # marks. The TextView showing
                // the result needs LinkMovementMethod for onClick to fire.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Strips the leading and trailing #, so "#b#" requests the id for "b".
                        mPresenter.getTid(themeContent.substring(1, themeContent.length() - 1));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Overrides the default link color with the theme blue and removes the
                        // underline.
                        ds.setColor(ContextCompat.getColor(mContext, R.color.blueMain339EF0));
                        ds.setUnderlineText(false);
                    }
                }, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(prefixText);
                spannableStringBuilder.append(spannableString);

                // Text after the last closing # is appended only once, after the final triplet,
                // and only when some text remains. In the example this appends "e" from index 8.
                if (i + 1 == length) {
                    if (decodeString.length() > integerList.get(j + 2)) {
                        spannableStringBuilder.append(decodeString.substring(integerList.get(j + 2)));
                    }
                }
            }
        } else {
            // The decoded text is returned whole, with no spans.
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            stringBuilder.append(decodeString);
            return stringBuilder;
        }
        return spannableStringBuilder;
    }
}
