/*
 * Builds a settings-style row by inflating preference_detail_item into itself, then setting up the
 * title, the content text, the content image slots, the trailing arrow image and the top and
 * bottom dividers from XML attributes. Both constructors store the context and call initView,
 * which reads every styled attribute, applies it, and recycles the array before it sets divider
 * visibility and content gravity. contentStyle picks between plain text, text on a drawable
 * background, or one or more image slots shown in place of the text. The public setters and
 * getters work directly on the child views found during inflation.
 */
package com.ralvovo.ileyunlibrary.widget.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvovo.ileyunlibrary.R;

public class PreferenceRightDetailView extends RelativeLayout {
    private Context context;

    private TextView contentView;
    private TextView titleView;
    private ImageView arrowImg;
    private ImageView contentImg;
    private ImageView contentImgQq;
    private ImageView contentImgWechat;
    /**
     * Uses the same codes as the divider_location attribute: 0 none, 1 top only, 2 bottom only,
     * any other value both. initView overwrites it with the XML value, which also defaults to 2.
     */
    private int dividerLocation = 2;
    /**
     * Holds the style read from XML in initView. setContentStyle changes the views without writing
     * to this field, so getContentStyle keeps returning the XML value.
     */
    private int contentStyle;

    public PreferenceRightDetailView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }
    public PreferenceRightDetailView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(attrs);
    }
    /**
     * Multiplies by display density and adds 0.5 before truncating, which rounds to the nearest
     * pixel: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
     */
    public static int dipToPx(Context context, float dpValue){
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5f);
    }

    private void initView(AttributeSet attributeSet){
        // With attachToRoot true, inflate returns the root it was given, so this reference is this
        // view itself and the layout's children become its children.
        RelativeLayout preferenceRightDetailView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.preference_detail_item, this, true);

        titleView = preferenceRightDetailView.findViewById(R.id.title);
        contentView = preferenceRightDetailView.findViewById(R.id.content);
        contentImg = preferenceRightDetailView.findViewById(R.id.img_content);
        contentImgQq = preferenceRightDetailView.findViewById(R.id.img_content_qq);
        contentImgWechat = preferenceRightDetailView.findViewById(R.id.img_content_wechat);
        arrowImg = preferenceRightDetailView.findViewById(R.id.arrow);

        View divider_top = preferenceRightDetailView.findViewById(R.id.divider_top);
        View divider_bottom = preferenceRightDetailView.findViewById(R.id.divider_bottom);
        // No default style attribute or resource is passed, so only the values set in XML or the
        // theme are read. The array must be recycled, which happens once the last attribute has
        // been read.
        TypedArray array = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.PreferenceRightDetailView, 0, 0);

        titleView.setText(array.getString(R.styleable.PreferenceRightDetailView_prefrence_title));
        contentView.setText(array.getString(R.styleable.PreferenceRightDetailView_content_));

        // A color is applied only when the attribute is present, so the color from the layout
        // stays otherwise.
        if (array.getColorStateList(R.styleable.PreferenceRightDetailView_titleColor) != null){
            titleView.setTextColor(array.getColorStateList(R.styleable.PreferenceRightDetailView_titleColor));
        }

        if (array.getColorStateList(R.styleable.PreferenceRightDetailView_contentColor) != null){
            contentView.setTextColor(array.getColorStateList(R.styleable.PreferenceRightDetailView_contentColor));
        }

        // Style codes: 1 shows text on the shape_msg_status background in white, 2 shows
        // contentImgQq, 3 shows contentImgWechat, 4 shows both of those, 5 shows contentImg, and
        // any other value shows the text. Styles 2 to 5 hide the text view.
        contentStyle = array.getInteger(R.styleable.PreferenceRightDetailView_contentStyle, 0);
        if (contentStyle == 1){
            contentView.setBackground(context.getResources().getDrawable(R.drawable.shape_msg_status));
            contentView.setTextColor(context.getResources().getColor(R.color.white));
            // The text was set from XML a few lines above. If it is empty, the whole styled view
            // is hidden so the background is not drawn with nothing inside it.
            if (TextUtils.isEmpty(contentView.getText().toString()) || contentView.getText().toString() == null){
                contentView.setVisibility(GONE);
            }
        }else  if(contentStyle == 2){
            contentView.setVisibility(GONE);
            contentImgQq.setVisibility(VISIBLE);
        }else  if(contentStyle == 3){
            contentView.setVisibility(GONE);
            contentImgWechat.setVisibility(VISIBLE);
        }else  if(contentStyle == 4){
            contentView.setVisibility(GONE);
            contentImgQq.setVisibility(VISIBLE);
            contentImgWechat.setVisibility(VISIBLE);
        }else  if(contentStyle == 5){
            contentView.setVisibility(GONE);
            contentImg.setVisibility(VISIBLE);
        }else {
            contentView.setVisibility(VISIBLE);
        }

        // The default is 1, so the arrow shows unless XML says otherwise. Any other value uses
        // INVISIBLE, which keeps the arrow's space in the layout.
        int accessStyle = array.getInteger(R.styleable.PreferenceRightDetailView_accessStyle, 1);
        arrowImg.setImageResource(array.getResourceId(R.styleable.PreferenceRightDetailView_accessImage,R.mipmap.right_jt));

        //默认显示
        if (accessStyle == 1){
            arrowImg.setVisibility(VISIBLE);
        }else {
            arrowImg.setVisibility(INVISIBLE);
        }

        // Read before recycle, because the array can't be used after that call.
        dividerLocation = array.getInteger(R.styleable.PreferenceRightDetailView_divider_location, 2);
        int gravity = array.getInteger(R.styleable.PreferenceRightDetailView_content_gravity, 0);
        array.recycle();

        RelativeLayout.LayoutParams arrowLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        if (dividerLocation == 0){
            divider_top.setVisibility(GONE);
            divider_bottom.setVisibility(GONE);
        }else if (dividerLocation == 1){
            divider_top.setVisibility(VISIBLE);
            divider_bottom.setVisibility(GONE);
        }else if (dividerLocation == 2){
            divider_top.setVisibility(GONE);
            divider_bottom.setVisibility(VISIBLE);
        }else {
            divider_top.setVisibility(VISIBLE);
            divider_bottom.setVisibility(VISIBLE);
        }

        // Codes 0 (the default) right, 1 left, 2 centre, each with vertical centring for the side
        // options. Any other value leaves the gravity from the layout.
        switch (gravity){
            case 0 :
                contentView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                break;
            case 1:
                contentView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                break;
            case 2:
                contentView.setGravity(Gravity.CENTER);
                break;
        }
    }

    public void setWechatIcon(){
        // Only swaps the drawable and leaves visibility unchanged, so the icon appears only if
        // style 3 or 4 has already made this image visible.
        contentImgWechat.setImageDrawable(getResources().getDrawable(R.mipmap.ic_login_3party_wechat));
    }
    /**
     * unit is a TypedValue complex unit, such as sp or px, and it applies to size.
     */
    public void setContentTextSize(int unit, int size){
        contentView.setTextSize(unit,size);
    }

    public void setTitleTextSize(int unit, int size){
        titleView.setTextSize(unit,size);
    }

    public CharSequence getContent(){
        return contentView.getText();
    }

    public  ImageView getContentImg_qq(){
        return contentImgQq;
    }

    public  ImageView getContentImg_wechat(){
        return contentImgWechat;
    }

    public int getContentStyle(){
        return contentStyle;
    }

    public CharSequence getTitle(){
        return titleView.getText();
    }


    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Expects View.VISIBLE, INVISIBLE or GONE.
     */
    public void setAccessImageVisible(final int visible){
        arrowImg.setVisibility(visible);
    }

    public void setContent(final String content){
        contentView.setText(content);
    }

    /**
     * Takes Gravity flags directly, not the 0/1/2 codes of the content_gravity attribute.
     */
    public void setContentGravity(final int gravity){
        contentView.setGravity(gravity);
    }

    /**
     * Only replaces the reference. Later setContentStyle calls with styles 2 or 4 toggle the view
     * passed here, not the one from the layout.
     */
    public void setContentImg_qq(ImageView contentImgQq) {
        this.contentImgQq = contentImgQq;
    }

    /**
     * Has the same branches as initView, except that there is no final else: unknown codes change
     * nothing, and no branch hides an image shown earlier. For example, style 2 from XML followed
     * by setContentStyle(3) leaves both contentImgQq and contentImgWechat visible.
     */
    public void setContentStyle(int contentStyle) {
        if (contentStyle == 1){
            contentView.setBackground(context.getResources().getDrawable(R.drawable.shape_msg_status));
            contentView.setTextColor(context.getResources().getColor(R.color.white));
            if (TextUtils.isEmpty(contentView.getText().toString()) || contentView.getText().toString() == null){
                contentView.setVisibility(GONE);
            }
        }else  if(contentStyle == 2){
            contentView.setVisibility(GONE);
            contentImgQq.setVisibility(VISIBLE);
        }else  if(contentStyle == 3){
            contentView.setVisibility(GONE);
            contentImgWechat.setVisibility(VISIBLE);
        }else  if(contentStyle == 4){
            contentView.setVisibility(GONE);
            contentImgQq.setVisibility(VISIBLE);
            contentImgWechat.setVisibility(VISIBLE);
        }else  if(contentStyle == 5){
            contentView.setVisibility(GONE);
            contentImg.setVisibility(VISIBLE);
        }
    }

    /**
     * Parses the string as HTML, so tags such as <b> become styled spans in the title.
     */
    public void setHtmlTitle(String title) {
        titleView.setText(Html.fromHtml(title));
    }

    /**
     * Replaces the arrow image with any bitmap. Visibility is still set through
     * setAccessImageVisible.
     */
    public void setRightBitmap(final Bitmap bitmap){
        arrowImg.setImageBitmap(bitmap);
    }

    public void setTitle(final String title){
        titleView.setText(title);
    }

    /**
     * Takes Gravity flags, applied to the title text.
     */
    public void setTitleGravity(int title_gravity) {
        titleView.setGravity(title_gravity);
    }
}
