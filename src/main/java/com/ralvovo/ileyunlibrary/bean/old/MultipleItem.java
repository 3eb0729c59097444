/*
 * Wraps one row of a multi-type RecyclerView list for the BaseRecyclerViewAdapterHelper library.
 * getItemType tells the adapter which layout to use, and the span size tells a grid how many
 * columns the row fills. Each constructor sets the type and span and stores at most one payload
 * object. All other payload fields stay null, so code that reads a row must use the getter that
 * matches how the row was built.
 */
package com.ralvovo.ileyunlibrary.bean.old;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class MultipleItem implements MultiItemEntity {

    /**
     * Item-type values returned by getItemType. Some values repeat: SERVICE_HEAD_VIEW and
     * USER_TOPIC are both 9, and SERVICE_RECYCLER and USER_COURSE are both 10. An adapter keyed
     * only on the type therefore gives each pair the same layout.
     */
    public static final int TOPBANNER = 0;
    //功能列表
    public static final int FUNCTIONLIST = 1;
    //公告通知
    public static final int NOTICE = 2;
    //话题栏
    public static final int TOPIC = 3;
    public static final int GOODNEWS = 4;
    public static final int VIPSERVICE = 6;
    public static final int SOICAL_LABEL = 7;
    public static final int SOICAL = 8;
    public static final int SERVICE_HEAD_VIEW = 9;
    public static final int SERVICE_RECYCLER = 10;

    public static final int KNOWLEDGE = 5;
    public static final int USER_TOPIC = 9;

    public static final int USER_COURSE = 10;
    /**
     * Column counts a grid span lookup can return for a row. They are kept separate from the
     * item-type numbers even where the values match.
     */
    public static final int IMG_SPAN_SIZE = 1;
    public static final int IMG_TEXT_SPAN_SIZE = 4;
    public static final int IMG_TEXT_SPAN_SIZE_MIN = 2;
    public static final int TEXT_SPAN_SIZE = 3;
    /**
     * Set only by the constructors, since there is no setter, so a row cannot change layout after
     * it is built.
     */
    private int itemType;
    private int spanSize;
    private TopicEntity topicEntity;
    private NotificationInfo notificationInfo;
    private KnowLedgeEntity knowLedgeEntity;
    private String content;
    private SocialDao mSocialDao;
    private KnowledgeDao mKnowledgeDao;
    private BannerDao mBannerDao;
    private FunctionListDao mFunctionListDao;
    private List<VisitEntity> visitEntities;
    private SocialEntity socialEntity;
    private UserDetailDao mUserDetailDao;


    /**
     * Builds a row whose only payload is plain text.
     */
    public MultipleItem(int itemType, int spanSize, String content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public NotificationInfo getNotificationInfo() {
        return notificationInfo;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public BannerDao getmBannerDao() {
        return mBannerDao;
    }

    public FunctionListDao getmFunctionListDao() {
        return mFunctionListDao;
    }

    public KnowledgeDao getmKnowledgeDao() {
        return mKnowledgeDao;
    }

    public SocialDao getmSocialDao() {
        return mSocialDao;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setNotificationInfo(NotificationInfo notificationInfo) {
        this.notificationInfo = notificationInfo;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setmBannerDao(BannerDao mBannerDao) {
        this.mBannerDao = mBannerDao;
    }

    public void setmFunctionListDao(FunctionListDao mFunctionListDao) {
        this.mFunctionListDao = mFunctionListDao;
    }

    public void setmKnowledgeDao(KnowledgeDao mKnowledgeDao) {
        this.mKnowledgeDao = mKnowledgeDao;
    }

    public void setmSocialDao(SocialDao mSocialDao) {
        this.mSocialDao = mSocialDao;
    }

    /**
     * The payload constructors differ only in the type of the third argument. Passing an untyped
     * null there cannot be resolved to one overload and fails to compile unless it is cast.
     */
    public MultipleItem(int itemType, int spanSize, BannerDao mBannerDao) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.mBannerDao = mBannerDao;
    }

    public MultipleItem(int itemType, int spanSize, KnowledgeDao mKnowledgeDao) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.mKnowledgeDao = mKnowledgeDao;
    }

    public MultipleItem(int itemType, int spanSize, UserDetailDao mUserDetailDao) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.mUserDetailDao = mUserDetailDao;
    }

    public MultipleItem(int itemType, int spanSize, FunctionListDao mFunctionListDao) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.mFunctionListDao = mFunctionListDao;
    }

    public MultipleItem(int itemType, int spanSize, NotificationInfo notificationInfo) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.notificationInfo = notificationInfo;
    }

    /**
     * Stores the payload before the type and span. The order has no effect, because none of these
     * assignments reads another field.
     */
    public MultipleItem(int itemType, int spanSize, TopicEntity topicEntity) {
        this.topicEntity = topicEntity;
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public MultipleItem(int itemType, int spanSize, SocialDao mSocialDao) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.mSocialDao = mSocialDao;
    }

    public MultipleItem(int itemType, int spanSize, KnowLedgeEntity knowLedgeEntity) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.knowLedgeEntity = knowLedgeEntity;
    }


    /**
     * Builds a row with a type and span but no payload, leaving every payload field null.
     */
    public MultipleItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }


}
