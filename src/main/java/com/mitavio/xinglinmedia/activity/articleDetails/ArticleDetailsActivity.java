/*
 * Shows one article with its author header, pictures, like count and a paged reply list, and lets
 * the user like, follow or unfollow, delete their own article, favorite, share and reply. initView
 * wires the header views and listeners. getData reads blogId from the intent and asks the
 * presenter for the detail, and the article and replies then arrive through initTopBean and
 * initAdapter. Each user action builds a uid/blogid map for a presenter call, and the success
 * callbacks update the shared string flags careAbout, thumb and favorite plus the care mode, then
 * redraw. Reply paging is anchored on firstId and lastId, and leaving the page sets a result
 * carrying the reply and like counts.
 */
package com.mitavio.xinglinmedia.activity.articleDetails;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.IntDef;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.core.baseActivity.BaseActivity;
import com.example.core.utils.ToastUtil;
import com.example.core.utils.ToastUtils;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.umeng.socialize.UMShareAPI;
import com.mitavio.xinglinmedia.R;
import com.mitavio.xinglinmedia.activity.DoctorDetails.DoctorDetailsActivity;
import com.mitavio.xinglinmedia.activity.doctorExpertDetails.DoctorExpertDetailsActivity;
import com.mitavio.xinglinmedia.adapter.CircleCommentAdapter;
import com.mitavio.xinglinmedia.adapter.CirclePictureAdapter;
import com.mitavio.xinglinmedia.bean.ArticleBean;
import com.mitavio.xinglinmedia.bean.GlideApp;
import com.mitavio.xinglinmedia.bean.ShareBean;
import com.mitavio.xinglinmedia.fragment.doctorsCircleDetails.CircleDetailsFragment;
import com.mitavio.xinglinmedia.util.LoginUtils;
import com.mitavio.xinglinmedia.util.SharePreferenceUtil;
import com.mitavio.xinglinmedia.view.DrawableEditText;
import com.mitavio.xinglinmedia.view.pop.PopArcitleShareWindow;
import com.mitavio.xinglinmedia.view.pop.PopNormalWindow;
import com.mitavio.xinglinmedia.view.pop.PopShareNormal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文章详情
 */
public class ArticleDetailsActivity extends BaseActivity<ArticleDetailsPresenter> implements ArticleDetailsContract.View,
        DrawableEditText.onTextChangeListener,
        PopArcitleShareWindow.OnShareClickListener, CircleCommentAdapter.OnLikeClickListener {

  @BindView(R.id.small_user_image) RoundedImageView smallUserImage;//头

  @BindView(R.id.iv_top_attention) ImageView ivTopAttention;//关注

  @BindView(R.id.iv_write_commit) ImageView ivWriteCommit;//设置回复悬浮按钮

  @BindView(R.id.iv_collection) ImageView ivCollection;//收藏

  @BindView(R.id.iv_share) ImageView ivShare;//分享

  @BindView(R.id.send) DrawableEditText sendText;//评论

  @BindView(R.id.small_user_name) TextView smallUserName;//昵称

  @BindView(R.id.refreshLayout) TwinklingRefreshLayout refreshLayout;//刷新布局

  @BindView(R.id.listview) ListView listView;

  @BindView(R.id.title_setting) RelativeLayout titleSetting;//布局

  @BindView(R.id.linear_thrid_setting) LinearLayout linearThridSetting;

  @BindView(R.id.send_text) TextView tvSend;//发送按钮

  private RoundedImageView largeUserImage;//头

  private TextView bigUserName;//昵称

  private TextView tvUserData;//时间

  private TextView tvTitleDetails;//标题

  private TextView tvContentDetails;//文章内容

  private TextView tvBigLike;//点赞数

  private ImageView ivContentAttention;

  private ImageView ivBigLike;//点赞

  private NestFullListView rvPicture;//图片列表

  private CirclePictureAdapter picAdapter;

  private CircleCommentAdapter adapter;

  private RelativeLayout relBigLike;

  private TextView tvContentAttention;

  private LinearLayout linearUser;

  /**
   * True while the header row is at the top; set when scrolling stops and flipped at once by the
   * floating reply button.
   */
  private boolean isTop = true;

  /**
   * Shared with the comment adapter. When the server returns no replies it holds one placeholder
   * whose blog id is "无", which refreshCircleList counts as zero replies.
   */
  private List<ArticleBean.ReplyBean> ReplyList;

  /**
   * Null until initTopBean runs; openUserActivity and the share action check it before reading the
   * author or images.
   */
  private ArticleBean.BlogBean blogBean;

  private View topView;

  /**
   * "1" when the current user already follows the author. The separate careabout field holds the
   * opposite value, which is sent in the next follow request.
   */
  private String careAbout;//关注

  /**
   * "1" when liked, "0" when not. The header like button only acts from "0", so a like is never
   * undone here.
   */
  private String thumb;//点赞

  private String favorite;//收藏

  private String usetType;

  private String uid;//用户id

  private String blogId;//文章id

  /**
   * Ids of the first and last loaded replies, used as anchors for fetching newer or older replies.
   */
  private String firstId;

  private String lastId;

  private String blogUserId;

  //是否是自己的发布数据
  @CareType
  private int care;

  //删除
  private static final int DELETE = 0;
  //删除关注
  private static final int ATTENTION = 1;
  //添加关注
  private static final int NO_ATTENTION = 2;

  /**
   * Restricts care to the three modes. care starts at 0, which equals DELETE, until
   * rerhreshCareAbout sets it from the loaded article.
   */
  @IntDef({DELETE, ATTENTION, NO_ATTENTION}) public @interface CareType {
  }

  /**
   * Sent as "cmp". replySuccess pairs GREAT with firstId, and load-more pairs LESS with lastId.
   */
  private static final String GREAT = "great";//下拉

  private static final String LESS = "less";//上拉

  private String careabout;

  private UMShareAPI umShareAPI;

  /**
   * Runs the delayed load-more. onDestroy clears its pending callbacks so no request starts after
   * the page is gone.
   */
  private Handler handler = new Handler();

  /**
   * The header must be inflated and its views looked up before onTopClick attaches listeners to
   * them, so the order of these steps matters.
   */
  @Override protected void initView() {
    setPageStateView();
    umShareAPI = UMShareAPI.get(this);
    setTitleBarVisibility(View.GONE);

    // Pull-down refresh is off; only load-more at the bottom is used.
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setEnableLoadmore(true);
    // Empty when no user is stored. replyBlog and rerhreshCareAbout test it with
    // TextUtils.isEmpty.
    uid = SharePreferenceUtil.get(mContext, "m_UID", "").toString();
    sendText.setListener(this);

    //头
    topView = LayoutInflater.from(this).inflate(R.layout.item_circle_top_details, null);
    // The article header becomes row 0 of the list, so the first reply sits at position 1. It is
    // added before any adapter is set, which older ListView versions require.
    listView.addHeaderView(topView);

    rvPicture = topView.findViewById(R.id.rv_picture);//图片布局

    ivBigLike = topView.findViewById(R.id.iv_big_like);//喜欢

    relBigLike = topView.findViewById(R.id.rel_big_like);

    tvBigLike = topView.findViewById(R.id.tv_big_like);//点赞数

    ivContentAttention = topView.findViewById(R.id.iv_content_attention);

    largeUserImage = topView.findViewById(R.id.large_user_image);

    tvUserData = topView.findViewById(R.id.tv_user_data);//时间

    bigUserName = topView.findViewById(R.id.big_user_name);//姓名

    tvTitleDetails = topView.findViewById(R.id.tv_title_details);//标题

    tvContentDetails = topView.findViewById(R.id.tv_content_details);//文章内容
    tvContentAttention = topView.findViewById(R.id.tv_content_attention);//关注
    linearUser = topView.findViewById(R.id.linear_user);

    usetType = SharePreferenceUtil.get(mContext, "m_UserType", "").toString();

    onTopClick();
    onScoll();
    onLayoutRehresh();
  }

  @Override protected int getLayoutResId() {
    return R.layout.activity_circle_details;
  }

  @Override protected ArticleDetailsPresenter initPresenter() {
    return new ArticleDetailsPresenter();
  }

  /**
   * Without a non-empty blogId no request is made, and the page stays unfilled.
   */
  @Override public void getData() {
    blogId = getIntent().getStringExtra("blogId");

    if (blogId != null && !blogId.equals("")) {
      Map<String, String> map = new HashMap<>();
      map.put("blogid", blogId);
      map.put("uid", uid);
      mPresenter.getBlogDetail(map);
    }
  }

  /**
   * ListView gives no pixel scroll offset, so one is estimated. The listener records the height
   * and top of each row while it is the first visible one, then sums the heights of the rows above
   * and subtracts the current first row's top. The title bar appears past 180 px and hides only at
   * exactly 0; between 1 and 180 it keeps its last state.
   */
  @Override public void onScoll() {
    //ListView滚动事件
    listView.setOnScrollListener(new AbsListView.OnScrollListener() {
      private int mCurrentfirstVisibleItem = 0;

      // Keyed by list position, with the header at key 0.
      private SparseArray recordSp = new SparseArray(0);

      // isTop is only re-evaluated once scrolling has stopped.
      @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && listView != null) {
          int position = listView.getFirstVisiblePosition();
          if (position == 0) {
            isTop = true;
          } else {
            isTop = false;
          }
        }
      }

      @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
          int totalItemCount) {

        //判断滚动到顶部
        mCurrentfirstVisibleItem = firstVisibleItem;
        View firstView = view.getChildAt(0);//获得滑动第一个View的坐标
        if (null != firstView) {
          ItemRecod itemRecord = (ItemRecod) recordSp.get(firstVisibleItem);
          if (null == itemRecord) {
            itemRecord = new ItemRecod();
          }
          itemRecord.height = firstView.getHeight();
          itemRecord.top = firstView.getTop();
          // Re-stored on every callback so the latest top of the row is used.
          recordSp.append(firstVisibleItem, itemRecord);
        }
        if (getScrollY() == 0) {
          titleSetting.setVisibility(View.GONE);
        } else if (getScrollY() > 180) {
          titleSetting.setVisibility(View.VISIBLE);
        }
      }

      // Example: a 600 px header recorded at position 0, with row 1 now first and its top at -50,
      // gives 600 - (-50) = 650, which shows the title bar.
      private int getScrollY() {
        int height = 0;
        for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
          // Assumes every row above the first visible one was recorded while scrolling; a jump
          // that skips rows leaves a null entry here, which adds nothing.
          ItemRecod itemRecod = (ItemRecod) recordSp.get(i);
          if (null != itemRecod) {
            height += itemRecod.height;
          }
        }
        ItemRecod itemRecod = (ItemRecod) recordSp.get(mCurrentfirstVisibleItem);
        if (null == itemRecod) {
          itemRecod = new ItemRecod();
        }
        // top is zero or negative for a row that has scrolled partly off, so subtracting it adds
        // the hidden part.
        return height - itemRecod.top;
      }

      class ItemRecod {
        int height = 0;
        int top = 0;
      }
    });
  }

  @Override public void onTopClick() {

    //点赞
    relBigLike.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Each guarded action proceeds only when LoginUtils.popupLogin returns true.
        if (LoginUtils.popupLogin(ArticleDetailsActivity.this, ivContentAttention)) {
          relBigLike.setBackground(getResources().getDrawable(R.drawable.shape_article_like));

          // The count is raised in the UI before the request, by parsing the shown number (for
          // example "12" becomes "13"). thumb is set to "1" first, so repeated taps send no
          // further requests.
          if (thumb != null && thumb.equals("0")) {
            thumb = "1";
            int commitNum = Integer.parseInt(tvBigLike.getText().toString());
            commitNum++;
            tvBigLike.setText(commitNum + "");
            tvBigLike.setTextColor(getResources().getColor(R.color.color_ff6000));
            ivBigLike.setImageDrawable(
                getResources().getDrawable(R.mipmap.icon_xiangqing_zan_pre));
            thumbBlog(blogId);
          }
        }
      }
    });

    //右上角"关注按钮"
    ivContentAttention.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (LoginUtils.popupLogin(ArticleDetailsActivity.this, ivContentAttention)) {
          // An own article opens the delete confirmation; otherwise the follow state is toggled
          // through careAbout.
          if (care == DELETE) {
            deleteBlog();
          } else {
            careAbout();
          }
        }
      }
    });

    //"关注按钮"
    tvContentAttention.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (care == DELETE) {
          deleteBlog();
        } else {
          careAbout();
        }
      }
    });

    // Tapping the author area opens that author's profile, the same as tapping the small avatar.
    linearUser.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        openUserActivity();
      }
    });
  }

  private void openUserActivity() {
    //判断用户身份，跳入不同页面
    Intent intent;
    // User type "1000" opens the expert details page; every other type opens the regular doctor
    // page. Needs blogBean, so a tap before the detail has loaded does nothing.
    if (blogBean == null) {
      return;
    }
    // The author is passed to the next screen as a Gson JSON string under the "userBean" extra.
    if (blogBean.getUserBean().getM_UserType().equals("1000")) {
      intent = new Intent(ArticleDetailsActivity.this, DoctorExpertDetailsActivity.class);
    } else {
      intent = new Intent(ArticleDetailsActivity.this, DoctorDetailsActivity.class);
    }
    Gson gson = new Gson();

    String userJson = gson.toJson(blogBean.getUserBean());
    intent.putExtra("userBean", userJson);
    startActivity(intent);
  }

  /**
   * A non-empty list records the paging anchors and creates the adapter once, later only notifying
   * it. An empty or null list is replaced by a single placeholder row with a fresh adapter, and in
   * that case firstId and lastId keep their earlier values.
   */
  @Override public void initAdapter(List<ArticleBean.ReplyBean> list) {
    this.ReplyList = list;
    ArticleBean.ReplyBean bean = new ArticleBean.ReplyBean();
    bean.setM_BLogID("无");

    if (ReplyList != null) {
      if (ReplyList.size() > 0) {
        firstId = ReplyList.get(0).getM_BLogID();
        lastId = ReplyList.get(ReplyList.size() - 1).getM_BLogID();
        if (adapter == null) {
          adapter = new CircleCommentAdapter(this, R.layout.item_circle_details_commit, ReplyList);
          listView.setAdapter(adapter);
        } else {
          adapter.notifyDataSetChanged();
        }
        // Like taps on replies come back through onLikeClickListener.
        adapter.setLikeClickListener(this);
      } else {
        // This adds the placeholder to the list that was passed in.
        ReplyList.add(bean);
        adapter = new CircleCommentAdapter(this, R.layout.item_circle_details_commit, ReplyList);
        listView.setAdapter(adapter);
      }
    } else {
      ReplyList = new ArrayList<>();
      ReplyList.add(bean);
      adapter = new CircleCommentAdapter(this, R.layout.item_circle_details_commit, ReplyList);
      listView.setAdapter(adapter);
    }
  }

  /**
   * The picture adapter is built only on the first call, so later calls keep the first image list.
   */
  @Override public void initTopBean(ArticleBean.BlogBean blogBean) {
    this.blogBean = blogBean;
    if (picAdapter == null) {
      picAdapter = new CirclePictureAdapter(R.layout.item_circle_top_picture, blogBean.getM_Images(), this);
      rvPicture.setAdapter(picAdapter);
    }
    int id;
    // A sex value of "0" picks the female default avatar; any other value picks the male one. The
    // default is also used as placeholder and error image.
    if (blogBean.getUserBean().getM_Sex().equals("0")) {
      id = R.mipmap.image_full_info_woman_pre;
    } else {
      id = R.mipmap.image_full_info_man_pre;
    }
    //用户有头像图片
    if (blogBean.getUserBean().getM_Photo().size() > 0) {
      GlideApp.with(this)
          .load(blogBean.getUserBean().getM_Photo().get(0).getM_URL())
          .centerCrop()
          .error(id)
          .placeholder(id)
          .into(smallUserImage);
      GlideApp.with(this)
          .load(blogBean.getUserBean().getM_Photo().get(0).getM_URL())
          .centerCrop()
          .error(id)
          .placeholder(id)
          .into(largeUserImage);
    } else {
      GlideApp.with(this).load(id).centerCrop().into(smallUserImage);
      GlideApp.with(this).load(id).centerCrop().into(largeUserImage);
    }
    smallUserName.setText(blogBean.getUserBean().getM_Name());
    bigUserName.setText(blogBean.getUserBean().getM_Name());

    tvUserData.setText(blogBean.getM_CreateTime());
    tvTitleDetails.setText(blogBean.getM_Title());
    tvContentDetails.setText(blogBean.getM_Body());
    tvBigLike.setText(blogBean.getM_ThumbNum() + "");
    // Numeric fields become strings by appending "", so a flag of 1 becomes "1" and is compared as
    // text.
    careAbout = blogBean.getM_CareAbout() + "";
    thumb = blogBean.getM_Thumb() + "";
    favorite = blogBean.getM_Favorite() + "";
    // rerhreshCareAbout compares this with uid to detect the user's own article, so it has to be
    // set before that call.
    blogUserId = blogBean.getUserBean().getM_UID();

    if (thumb != null && thumb.equals("1")) {
      tvBigLike.setTextColor(getResources().getColor(R.color.color_ff6000));
      ivBigLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xiangqing_zan_pre));
      relBigLike.setBackground(getResources().getDrawable(R.drawable.shape_article_like));
    }
    if (favorite != null && favorite.equals("1")) {
      ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xiangqing_shoucang_pre));
    }
    //设置关注
    rerhreshCareAbout();
  }

  /**
   * Three modes apply. For the user's own article, only the delete icons show. When the user
   * already follows the author, the text button shows and the next request sends "0". Otherwise
   * the next request sends "1". When no user is stored, only the text button is hidden and care is
   * left unchanged.
   */
  @Override public void rerhreshCareAbout() {
    if (!TextUtils.isEmpty(uid)) {
      if (uid.equals(blogUserId)) {
        //自己的文章，显示删除
        care = DELETE;
        ivContentAttention.setImageDrawable(getResources().getDrawable(R.mipmap.icon_drticle_shanchu));
        ivTopAttention.setImageDrawable(getResources().getDrawable(R.mipmap.icon_drticle_shanchu));
        tvContentAttention.setVisibility(View.GONE);
        ivContentAttention.setVisibility(View.VISIBLE);
        ivTopAttention.setVisibility(View.VISIBLE);
      } else if (careAbout != null && careAbout.equals("1")) {//取消关注
        careabout = "0";
        care = ATTENTION;
        tvContentAttention.setVisibility(View.VISIBLE);
        ivContentAttention.setVisibility(View.GONE);
        ivTopAttention.setVisibility(View.GONE);
      } else {//关注
        care = NO_ATTENTION;
        careabout = "1";
        ivContentAttention.setVisibility(View.GONE);
        ivTopAttention.setVisibility(View.GONE);
      }
    } else {
      tvContentAttention.setVisibility(View.GONE);
    }
  }

  /**
   * Sends the precomputed careabout value; the local state changes only in careAboutSuccess.
   */
  @Override public void careAbout() {
    Map<String, String> map = new HashMap<>();
    map.put("uid", uid);
    map.put("careaboutuid", blogUserId);
    map.put("careabout", careabout);

    mPresenter.careaboutBlog(map);
  }

  /**
   * Always a favorite request and never a removal; favoriteSuccess sets favorite to "1".
   */
  @Override public void favoriteBlog() {
    Map<String, String> map = new HashMap<>();
    map.put("uid", uid);
    map.put("blogid", blogId);

    mPresenter.favoriteBlog(map);
  }

  /**
   * The delete request is sent only from the confirm button; the cancel button just closes the
   * popup.
   */
  @Override public void deleteBlog() {
    new PopNormalWindow.Builder(this, listView).setContentText("确认删除此文章?")
        .setLeftText("取消")
        .setRightText("确定")
        .setOnRightClickListener(new PopNormalWindow.OnRightClickListener() {
          @Override public void onRightClickListener() {
            Map<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("blogid", blogId);
            mPresenter.deleteBlog(map);
          }

          @Override public void onLeftClickListener() {
          }
        })
        .build();
  }

  /**
   * Takes the id as a parameter because liking a reply reuses this with the reply's id.
   */
  @Override public void thumbBlog(String blogId) {
    Map<String, String> map = new HashMap<>();
    map.put("uid", uid);
    map.put("blogid", blogId);

    mPresenter.thumbBlog(map);
  }

  /**
   * The checks run in order: a stored uid, non-empty text, then a user type other than "0". Type
   * "0" gets a notice and no request is sent.
   */
  @Override public void replyBlog() {
    String text = sendText.getText();

    if (!TextUtils.isEmpty(uid)) {
      if (text != null && !text.equals("")) {
        if (usetType.equals("0")) {
          ToastUtils.show("抱歉，您的个人信息未还通过审核，无法发表评论");
        } else {
          Map<String, String> map = new HashMap<>();
          map.put("uid", uid);
          map.put("blogid", blogId);
          map.put("body", text);

          mPresenter.replyBlog(map);
        }
      } else {
        ToastUtils.show("回复内容不能为空");
      }
    } else {
      ToastUtils.show("回复内容不能为空");
    }
  }

  /**
   * go sets the paging direction and lastID the reply to page from; the presenter delivers the
   * results.
   */
  @Override public void loadMoreList(String go, String lastID) {
    Map<String, String> map = new HashMap<>();
    map.put("uid", uid);
    map.put("blogid", blogId);
    map.put("cmp", go);
    map.put("lastreplyid", lastID);
    mPresenter.getReply(map);
  }

  @Override public void onLayoutRehresh() {
    refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
      }

      // The request starts after a 1000 ms delay, and the loading spinner is closed as soon as the
      // request is started rather than when it returns.
      @Override public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
        handler.postDelayed(new Runnable() {
          @Override public void run() {
            loadMoreList(LESS, lastId);
            refreshLayout.finishLoadmore();
          }
        }, 1000);
      }
    });
  }

  //评论成功
  @Override public void replySuccess() {
    // After clearing the input, the page fetches replies relative to firstId with GREAT so the new
    // reply can appear.
    ToastUtils.show("评论成功");
    sendText.setText("");
    sendText.clearFocus();
    loadMoreList(GREAT, firstId);
  }

  /**
   * Result code 30 with the blog id lets the opening screen drop the deleted article.
   */
  @Override public void deleteSuccess() {
    ToastUtils.show("删除成功");
    Intent intent = new Intent(getApplicationContext(), CircleDetailsFragment.class);
    intent.putExtra("blogid", blogId);
    setResult(30, intent);
    finish();
  }

  /**
   * careAbout is flipped according to the mode the request was sent in, and the redraw then flips
   * careabout for the next tap. Example: a followed author gives ATTENTION, which sends "0"; on
   * success careAbout becomes "0", the mode becomes NO_ATTENTION, and the next tap sends "1".
   */
  @Override public void careAboutSuccess() {
    switch (care) {
      case DELETE:
        break;
      case ATTENTION:
        careAbout = "0";//取消关注
        break;
      case NO_ATTENTION:
        careAbout = "1";//关注
        break;
    }

    rerhreshCareAbout();
  }

  @Override public void favoriteSuccess() {
    favorite = "1";
    ivCollection.setImageDrawable(getResources().getDrawable(R.mipmap.icon_xiangqing_shoucang_pre));
  }

  /**
   * Bound through ButterKnife to the title bar, bottom bar and floating button.
   */
  @OnClick({ R.id.ib_lefts, R.id.iv_top_attention, R.id.tv_top_attention, R.id.iv_collection,
      R.id.iv_share, R.id.iv_write_commit, R.id.small_user_image, R.id.send_text })
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.ib_lefts:
        // Sets the count result before finishing, as onBackPressed does.
        refreshCircleList();
        finish();
        break;
      case R.id.small_user_image:
        openUserActivity();
        break;
      case R.id.iv_top_attention://关注

        if (LoginUtils.popupLogin(this, refreshLayout)) {
          if (care == DELETE) {
            deleteBlog();
          } else {
            careAbout();
          }
        }
        break;
      case R.id.tv_top_attention://关注
        careAbout();
        break;
      case R.id.iv_write_commit:
        // Jumps between the first reply (row 1) and the header (row 0). isTop is flipped at once
        // and corrected later when scrolling stops.
        if (isTop) {
          listView.smoothScrollToPosition(1);
          isTop = false;
        } else {
          listView.smoothScrollToPosition(0);
          isTop = true;
        }
        break;
      case R.id.iv_collection://收藏

        if (LoginUtils.popupLogin(this, refreshLayout)) {
          favoriteBlog();
        }
        break;
      case R.id.iv_share:

        // A missing or empty title or body falls back to fixed placeholder text.
        ShareBean bean = new ShareBean();

        try {
          if (blogBean != null && !blogBean.equals("")) {
            String title = blogBean.getM_Title();
            String body = blogBean.getM_Body();

            if (title != null && !title.equals("")) {
              bean.setTitle(title);
            } else {
              bean.setTitle("标题");
            }

            if (body != null && !body.equals("")) {
              bean.setContent(body);
            } else {
              bean.setContent("内容");
            }
          } else {
            bean.setTitle("标题");
            bean.setContent("内容");
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        // The share link is built from blogId even if the detail has not loaded, and the image
        // is left empty until blogBean is set.
        bean.setContentUrl("http://api.media.example/web/blogdetail?id=" + blogId);
        if (blogBean != null && blogBean.getM_Images().size() > 0) {
          bean.setImgPath(blogBean.getM_Images().get(0).getM_URL());
        } else {
          bean.setImgPath("");
        }
        // The popup gets a new, unattached View together with the share API created in initView.
        PopShareNormal popShareNormal =
            new PopShareNormal(new View(mContext), ArticleDetailsActivity.this, bean, umShareAPI);
        popShareNormal.show();
        break;

      case R.id.send_text:
        if (LoginUtils.popupLogin(this, refreshLayout)) {//登录验证
          replyBlog();
        }
        break;
    }
  }

  @Override public void onStartChange(String text) {

  }

  @Override public void onAfterChange(String text) {
  }

  /**
   * While the reply box has focus, the send button replaces the collect and share bar, and the bar
   * returns when focus is lost.
   */
  @Override public void onFocusChange(View view, boolean b) {
    if (b) {
      linearThridSetting.setVisibility(View.GONE);
      tvSend.setVisibility(View.VISIBLE);
    } else {
      tvSend.setVisibility(View.GONE);
      linearThridSetting.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Only shows the chosen platform name as a centered toast.
   */
  @Override public void onShareClickListener(int position, String name) {
    ToastUtil.showToastCenter(this, name);
  }

  @Override public void onBackPressed() {
    refreshCircleList();
    super.onBackPressed();
  }

  /**
   * Example: a single placeholder row gives "0", and three loaded replies give "3". Only replies
   * loaded so far are counted.
   */
  private void refreshCircleList() {
    String size;
    if (ReplyList != null) {
      if (ReplyList.size() == 1) {
        String id = ReplyList.get(0).getM_BLogID();
        if (id != null) {
          if (id.equals("无")) {
            size = "0";
          } else {
            size = "1";
          }
        } else {
          size = "0";
        }
      } else {
        size = ReplyList.size() + "";
      }
    } else {
      size = "0";
    }
    String data;
    if (tvBigLike != null) {
      // The like count is read from the displayed text, so a like made on this page is included.
      data = tvBigLike.getText().toString();
    } else {
      data = "0";
    }
    Intent intent = new Intent(getApplicationContext(), CircleDetailsFragment.class);
    intent.putExtra("replyNum", size);
    intent.putExtra("commitNum", data);
    // Result code 31 hands both counts back to the opening screen.
    setResult(31, intent);
  }

  @Override public void onLikeClickListener(String blogId) {
    thumbBlog(blogId);
  }

  /**
   * Drops any pending load-more and releases the share API.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    handler.removeCallbacksAndMessages(null);
    umShareAPI.release();
  }
}
