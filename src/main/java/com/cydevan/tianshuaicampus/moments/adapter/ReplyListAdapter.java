/*
 * Shows one comment and its replies in a single RecyclerView list: position 0 is a header bound
 * from the comment set through setCommentInfo, and every later position shows the reply at mList
 * index position minus one. The header shows avatar, name, campus, relative time and decoded text,
 * and each reply row renders as clickable sender and receiver names followed by the decoded reply
 * text. Taps and long presses are not handled here but forwarded through OnItemClickListener,
 * which the host registers with setOnItemClickListener; the comment id stored by setCommentInfo
 * travels with reply clicks.
 */
package com.cydevan.tianshuaicampus.moments.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.cydevan.tianshuaicampus.R;
import com.cydevan.tianshuaicampus.beas.BaseRecyclerViewAdapter;
import com.cydevan.tianshuaicampus.moments.entity.MomentDetailBean;
import com.cydevan.tianshuaicampus.utils.DateUtils2;
import com.cydevan.tianshuaicampus.utils.SPUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ReplyListAdapter extends BaseRecyclerViewAdapter<MomentDetailBean.DataBean.CommentUserListBean.ReplytoBean> {

	private static final String TAG = "ReplyListAdapter";

	private Context mContext;
	/**
	 * Id of the header comment, taken from setCommentInfo and sent as the first argument of
	 * onReplyClick.
	 */
	private String mDid;
	private MomentDetailBean.DataBean.CommentUserListBean mDataBean;
	private OnItemClickListener mOnItemClickListener;
	/**
	 * View types: COMMENT for the header at position 0, REPLY for every other position.
	 */
	private static final int COMMENT  = 0;
	private static final int REPLY = 1;

	public void setCommentInfo(MomentDetailBean.DataBean.CommentUserListBean dataBean){
		mDataBean = dataBean;
		// Only stores the data; the caller must refresh the adapter for the header to show it.
		mDid = dataBean.getId();
	}

	@Override
	public int getItemCount() {
		// Both branches equal mList.size() + 1, one header plus one row per reply; with 3 replies
		// the count is 4 and positions 1 to 3 map to replies 0 to 2.
		return mList.isEmpty() ? 1 : mList.size() + 1;
	}

	public ReplyListAdapter(Context context) {
		mContext = context;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		RecyclerView.ViewHolder holder;
		switch (viewType){
			case COMMENT:
				View view = inflater.inflate(R.layout.item_reply_top, parent, false);
				holder = new CommentInfoViewHolder(view);
            	break;
			case REPLY:
				view = inflater.inflate(R.layout.item_reply_list, parent, false);
				holder = new ReplyViewHolder(view);
            	break;
			// Unknown view types fall back to the reply layout.
			default:
				view = inflater.inflate(R.layout.item_reply_list, parent, false);
				holder = new ReplyViewHolder(view);
            	break;
		}
		return holder;

	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof CommentInfoViewHolder){
			// Without setCommentInfo the header row is left as inflated, with no data or listener.
			if (mDataBean==null) return;
			CommentInfoViewHolder holder1 = (CommentInfoViewHolder) holder;
			holder1.setData(mDataBean);
			holder1.setListener(mDataBean);
		} else if (holder instanceof ReplyViewHolder){
			// Subtract one to skip the header row: position 1 reads reply 0.
			MomentDetailBean.DataBean.CommentUserListBean.ReplytoBean data = mList.get(position - 1);
			ReplyViewHolder holder1 = (ReplyViewHolder) holder;
			holder1.setListener(data,position);
			holder1.setData(data);
		}
	}

	public class CommentInfoViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.riv_comment_avatar)
		QMUIRadiusImageView mRivCommentAvatar;
		@BindView(R.id.tv_user_nickname)
		TextView mTvUserNickname;
		@BindView(R.id.tv_comment_time)
		TextView mTvCommentTime;
		@BindView(R.id.tv_user_campus)
		TextView mTvUserCampus;
		@BindView(R.id.rl_user_info)
		RelativeLayout mRlUserInfo;
		@BindView(R.id.ib_expand)
		ImageButton mIbExpand;
		@BindView(R.id.tv_comment_text)
		TextView mTvCommentText;
		public CommentInfoViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		public void setData(MomentDetailBean.DataBean.CommentUserListBean data){
			RequestOptions options = new RequestOptions()
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.error(R.drawable.default_avatar)
					.placeholder(R.drawable.default_avatar)
					.override(300, 300)
					.centerCrop();
			String url = TextUtils.isEmpty(data.getFromAvatar()) ? "" : data.getFromAvatar();
			Glide.with(mContext.getApplicationContext())
					.load(url)
					.apply(options)
					.into(mRivCommentAvatar);
			mTvUserNickname.setText(data.getFromUname());
			mTvUserCampus.setText(data.getUniversityName());
			// Clear first so a recycled header never keeps an earlier time when ctime is null or
			// formats to empty text.
			mTvCommentTime.setText("");
			if (data.getCtime()!=null){
				// ctime is a numeric string parsed to a long before formatting.
				String time = DateUtils2.convertTimeToFormatIncrease(Long.parseLong(data.getCtime()));
				if (!TextUtils.isEmpty(time)){
					mTvCommentTime.setText(time);
				}
			}

			try {
				// Contents are URL-encoded; decoding as UTF-8 also turns '+' into a space.
				String text = URLDecoder.decode(data.getContents(), "UTF-8");
				mTvCommentText.setText(text);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		public void setListener(MomentDetailBean.DataBean.CommentUserListBean data){
			mRlUserInfo.setOnClickListener(v -> { //查看用户信息
				if (mOnItemClickListener!=null){
					mOnItemClickListener.onUserInfoClick(data.getFromUid());
				}
			});
		}
	}

	public class ReplyViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_reply_text)
		TextView mTvReplyText;
		public ReplyViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}

		public void setData(MomentDetailBean.DataBean.CommentUserListBean.ReplytoBean data){
			final String fromName = data.getFromUname();
			final String toName = data.getToUname();
			String  content = null;
			try {
				content = URLDecoder.decode(data.getContents(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Builds the text as sender, the literal separator, receiver, a colon and the decoded
			// content; each name is a ClickableSpan over its full length that opens that user's
			// info, drawn in the blueComment295998 color without underline.
			SpannableStringBuilder builder = new SpannableStringBuilder();
			SpannableString lessonContentSS = new SpannableString(fromName);
			lessonContentSS.setSpan(new ClickableSpan() {
				@Override
				public void onClick(@NonNull View v) {
					if (mOnItemClickListener!=null){
						mOnItemClickListener.onUserInfoClick(data.getFromUid());
					}
				}
				@Override
				public void updateDrawState(@NonNull TextPaint ds) {
					super.updateDrawState(ds);
					ds.setColor(ContextCompat.getColor(mContext, R.color.blueComment295998));
					ds.setUnderlineText(false);
				}
			}, 0, fromName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.append(lessonContentSS);
			builder.append(" 回复 ");
			lessonContentSS = new SpannableString(toName);
			lessonContentSS.setSpan(new ClickableSpan() {
				@Override
				public void onClick(@NonNull View v) {
					if (mOnItemClickListener!=null){
						mOnItemClickListener.onUserInfoClick(data.getToUid());
					}
				}
				@Override
				public void updateDrawState(@NonNull TextPaint ds) {
					super.updateDrawState(ds);
					ds.setColor(ContextCompat.getColor(mContext, R.color.blueComment295998));
					ds.setUnderlineText(false);
				}
			}, 0, toName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.append(lessonContentSS);
			builder.append(": ");
			builder.append(content);
			mTvReplyText.setText(builder);
		}

		public void setListener(MomentDetailBean.DataBean.CommentUserListBean.ReplytoBean data,int position) {
			//长按删除回复
			mTvReplyText.setOnLongClickListener(v -> {
				// Only the reply's own author, matched by comparing fromUid with the stored uid,
				// gets the delete callback; the position passed includes the header offset and is
				// the one captured at bind time.
				if (mOnItemClickListener!=null && TextUtils.equals(data.getFromUid(), SPUtils.getUid(mContext))){
					mOnItemClickListener.onRemoveCommentClick(data.getId(), position, v);
				}
				// Returning true consumes every long press, even ignored ones, so it does not also
				// trigger the click listener below.
				return true;
			});
			mTvReplyText.setOnClickListener(v -> { //点击回复
				if (mOnItemClickListener!=null){
					// Replying to a reply sends the header comment id together with this reply's
					// id.
					mOnItemClickListener.onReplyClick(mDid,data.getId());
				}
			});
		}
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	/**
	 * Callbacks the host implements; all three receive ids exactly as stored on the beans.
	 */
	public interface OnItemClickListener{
		void onReplyClick(String did, String commentId);
		void onUserInfoClick(String userId);
		void onRemoveCommentClick(String commentId, int position, View v);//删除评论或回复
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? COMMENT : REPLY;
	}
}
