/*
 * Describes how one titled section header should look: its text, whether a see-more entry shows,
 * margins, padding, font size, boldness, icons and an underline flag. Field initializers set the
 * defaults before any constructor body runs, and each overloaded constructor then overwrites only
 * the fields it takes. So a header built with fewer arguments keeps the defaults: titleSize 16,
 * isBold true, drawableStart and moreIcon -1, and 0 for margin and padding. The -1 defaults
 * separate "no drawable or icon given" from a real value, and the fields that take no constructor
 * argument can be changed only through a setter or by direct assignment.
 */
package com.branezo.liveapp.live.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class Category extends BaseExtBean {

    /**
     * category is the section's title text; every constructor except the no-argument one sets it.
     */
    public String category;
    public boolean showSeeMore;
    /**
     *  parentLayout 布局顶部的margin
     *  默认为 0
     */
    public int parentLayoutTopMargin = 0;
    /**
     *  标题左边的padding
     *  默认为 0
     */
    public int titleStartPadding = 0;
    /**
     *  标题字体大小
     *  默认 16
     */
    public int titleSize = 16;
    /**
     *  标题字体 bold类型
     *  默认为true
     */
    public boolean isBold = true;
    /**
     *  标题字体drawable
     *  默认为 -1
     */
    public int drawableStart = -1;
    /**
     *  展示全部
     *  默认为-1
     */
    public int moreIcon = -1;
    /**
     * 父布局高度
     */
    public int parentLayoutHeight;
    /**
     * 是否显示分割线
     */
    public boolean showUnderLine;

    /**
     * Unlike moreIcon, moreTitle has no initializer, so it reads as 0 when no constructor or
     * setter supplies it.
     */
    public int moreTitle;

    /**
     * Only the three-argument constructor that takes a String and the setter assign extra;
     * otherwise it stays null.
     */
    public String extra;

    public boolean isShowUnderLine() {
        return showUnderLine;
    }

    public void setShowUnderLine(boolean showUnderLine) {
        this.showUnderLine = showUnderLine;
    }

    /**
     * No constructor takes parentLayoutHeight or showUnderLine, so they stay 0 and false until
     * their setters are called.
     */
    public int getParentLayoutHeight() {
        return parentLayoutHeight;
    }

    public void setParentLayoutHeight(int parentLayoutHeight) {
        this.parentLayoutHeight = parentLayoutHeight;
    }

    public int getMoreTitle() {
        return moreTitle;
    }

    public void setMoreTitle(int moreTitle) {
        this.moreTitle = moreTitle;
    }

    public int getParentLayoutTopMargin() {
        return parentLayoutTopMargin;
    }

    public void setParentLayoutTopMargin(int parentLayoutTopMargin) {
        this.parentLayoutTopMargin = parentLayoutTopMargin;
    }

    public int getDrawableStart() {
        return drawableStart;
    }

    public void setDrawableStart(int drawableStart) {
        this.drawableStart = drawableStart;
    }

    public int getMoreIcon() {
        return moreIcon;
    }

    public void setMoreIcon(int moreIcon) {
        this.moreIcon = moreIcon;
    }

    /**
     * Every field keeps its initializer default, for example titleSize 16 and drawableStart -1.
     */
    public Category() {
    }

    /**
     * Here the second argument is moreTitle and the third is showSeeMore, the reverse of the order
     * in the other overloads, so swapped int arguments will still compile and silently fill the
     * wrong fields.
     */
    public Category(String category, int moreTitle, boolean showSeeMore, int parentLayoutTopMargin, int titleStartPadding,
                    int titleSize, boolean isBold, int drawableStart) {
        this.category = category;
        this.moreTitle = moreTitle;
        this.showSeeMore = showSeeMore;
        this.parentLayoutTopMargin = parentLayoutTopMargin;
        this.titleStartPadding = titleStartPadding;
        this.titleSize = titleSize;
        this.isBold = isBold;
        this.drawableStart = drawableStart;
    }

    /**
     * This overload leaves parentLayoutTopMargin at 0, drawableStart at -1 and moreIcon at -1.
     */
    public Category(String category, boolean showSeeMore, int titleStartPadding, int titleSize, boolean isBold) {
        this.category = category;
        this.showSeeMore = showSeeMore;
        this.titleStartPadding = titleStartPadding;
        this.titleSize = titleSize;
        this.isBold = isBold;
    }

    /**
     * The third argument here is parentLayoutTopMargin, whereas the eight-argument overload below
     * treats its third argument as moreTitle; both are ints, so a mix-up is not caught at compile
     * time.
     */
    public Category(String category, boolean showSeeMore, int parentLayoutTopMargin, int titleStartPadding,
                    int titleSize, boolean isBold, int drawableStart) {
        this.category = category;
        this.showSeeMore = showSeeMore;
        this.parentLayoutTopMargin = parentLayoutTopMargin;
        this.titleStartPadding = titleStartPadding;
        this.titleSize = titleSize;
        this.isBold = isBold;
        this.drawableStart = drawableStart;
    }

    /**
     * This is the only constructor that sets moreIcon, and it leaves parentLayoutTopMargin at 0.
     */
    public Category(String category, boolean showSeeMore, int moreTitle, int titleStartPadding, int titleSize,
                    boolean isBold, int drawableStart, int moreIcon) {
        this.category = category;
        this.showSeeMore = showSeeMore;
        this.moreTitle = moreTitle;
        this.titleStartPadding = titleStartPadding;
        this.titleSize = titleSize;
        this.isBold = isBold;
        this.drawableStart = drawableStart;
        this.moreIcon = moreIcon;
    }

    /**
     * Text-valued extra is set here, while titleSize stays 16 and isBold stays true.
     */
    public Category(String category, boolean showSeeMore, String extra) {
        this.category = category;
        this.showSeeMore = showSeeMore;
        this.extra = extra;
    }

    /**
     * This is the smallest form: for example, new Category("Hot", true) gives titleStartPadding 0,
     * titleSize 16, isBold true and moreIcon -1.
     */
    public Category(String category, boolean showSeeMore) {
        this.category = category;
        this.showSeeMore = showSeeMore;
    }

    /**
     * Overrides only the padding, so the font stays at the default size 16 and bold.
     */
    public Category(String category, boolean showSeeMore, int titleStartPadding) {
        this.category = category;
        this.showSeeMore = showSeeMore;
        this.titleStartPadding = titleStartPadding;
    }

    /**
     * Leaves isBold true, so a regular-weight title needs a longer overload or setBold(false).
     */
    public Category(String category, boolean showSeeMore, int titleStartPadding, int titleSize) {
        this.category = category;
        this.showSeeMore = showSeeMore;
        this.titleStartPadding = titleStartPadding;
        this.titleSize = titleSize;
    }

    /**
     * Compared with the seven-argument overload above, this one omits parentLayoutTopMargin, which
     * therefore stays 0.
     */
    public Category(String category, boolean showSeeMore, int titleStartPadding, int titleSize, boolean isBold, int drawableStart) {
        this.category = category;
        this.showSeeMore = showSeeMore;
        this.titleStartPadding = titleStartPadding;
        this.titleSize = titleSize;
        this.isBold = isBold;
        this.drawableStart = drawableStart;
    }
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isShowSeeMore() {
        return showSeeMore;
    }

    public void setShowSeeMore(boolean showSeeMore) {
        this.showSeeMore = showSeeMore;
    }

    public int getTitleStartPadding() {
        return titleStartPadding;
    }

    public void setTitleStartPadding(int titleStartPadding) {
        this.titleStartPadding = titleStartPadding;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public boolean isBold() {
        return isBold;
    }

    /**
     * The setter is named setBold, and together with isBold() it writes the isBold field.
     */
    public void setBold(boolean isBold) {
        this.isBold = isBold;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
