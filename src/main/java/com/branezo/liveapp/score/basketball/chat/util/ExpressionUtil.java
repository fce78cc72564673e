/*
 * Builds the paged emoji keyboard for an EditText and handles taps on its keys; it also appends
 * group chat messages to lists that back adapters. getGridChildView relies on getViewList having
 * set the shared static PAGE_SIZE first. Key names come from getExpressionRes as "f1", "f2" and so
 * on. A tap looks up the SmileUtils field of that name by reflection and inserts its token, while
 * the extra BTN_DELETE key removes the token or single character before the cursor.
 */
package com.branezo.liveapp.score.basketball.chat.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.util.RegexUtils;
import com.branezo.liveapp.group.entity.GroupMsg;
import com.branezo.liveapp.score.basketball.chat.adapter.ExpressionAdapter;
import com.branezo.liveapp.score.basketball.chat.adapter.GroupChatAdapter;
import com.branezo.liveapp.score.basketball.chat.adapter.GroupChatMsgAdapter;
import com.branezo.liveapp.score.basketball.chat.entity.GMsg;
import com.branezo.liveapp.score.basketball.chat.entity.Msg;
import com.branezo.liveapp.score.basketball.chat.view.ExpandGridView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ExpressionUtil {

    /**
     * Shared page count, 0 until getViewList assigns it. With 0, the loop in getGridChildView adds
     * nothing, not even the delete key.
     */
    public static int PAGE_SIZE;
    public static int TOTAL = 75;
    public static int PAGE = 35;
    public static String  mClassName = SmileUtils.class.getName();

    // 删除图标执行事件
    public static String BTN_DELETE = "delete_expression";
    public static String PREFIX_GIF = "f"; // 表情名前缀

    /**
     * 生成显示表情的gridview
     */
    public static View getGridChildView(Context context, int i, List<String> expressionsList, EditText editText) {
        View view = View.inflate(context, R.layout.layout_expression_gridview, null);
        ExpandGridView gridview = (ExpandGridView) view.findViewById(R.id.gridview);

        final List<String> expressionShowList = new ArrayList<>();
        // The loop walks page indices only to compute the slice for page i. With PAGE_SIZE 3 and
        // PAGE 35, page 0 takes entries 0 to 35 and page 1 takes 35 to 70. The last page is
        // stretched to TOTAL, so it takes 70 to 75.
        for (int j = 0; j < PAGE_SIZE; j++) {
            int first = j * PAGE;
            int last = j * PAGE + PAGE;
            if (j == PAGE_SIZE - 1) {
                last = TOTAL;
            }
            if (i == j) {
                // expressionsList must hold at least TOTAL entries, otherwise subList throws and
                // the exception leaves this method.
                final List<String> expressionsListentity = expressionsList.subList(first, last);
                expressionShowList.addAll(expressionsListentity);
                // The delete sentinel is appended as the final key of the page, one position past
                // that page's emoji.
                expressionShowList.add(BTN_DELETE);

                break;
            }
        }
        final ExpressionAdapter expressionadapter = new ExpressionAdapter(context, 1, expressionShowList);
        gridview.setAdapter(expressionadapter);

        expressionadapter.setOnContentListener(position -> setOnItemClickListener(context, position, expressionadapter, editText));

        return view;
    }

    /**
     * 点击表情插入表情或删除     */
    public static void setOnItemClickListener(Context context, int position, ExpressionAdapter expressionAdapter, EditText editText) {
        String filename = expressionAdapter.getItem(position);
        try {
            if (!BTN_DELETE.equals(filename)) {
                Field field = Class.forName(mClassName).getField(filename);
                // getSelectionStart returns -1 when the field has no cursor, so the insert point
                // is clamped to 0.
                int index = Math.max(editText.getSelectionStart(), 0);

                SpannableStringBuilder cs = new SpannableStringBuilder(editText.getText());
                Spannable text = SmileUtils.getSmiledText(context, (String) field.get(null));

                cs.insert(index, text);
                editText.setText(cs);
                // setText replaces the whole content and resets the cursor, so the cursor is
                // placed again just after the inserted token.
                editText.setSelection(index + text.length());

            } else if (!TextUtils.isEmpty(editText.getText())) {
                int selectionStart = editText.getSelectionStart();// 获取光标的位置
                if (selectionStart > 0) {
                    String body = editText.getText().toString().substring(0, selectionStart);
                    // Example: text "hi[em_12]" with the cursor at 9 gives lastIndex 2 and cs
                    // "[em_12]". That matches a pattern, so all seven characters are deleted at
                    // once; otherwise only the one character before the cursor goes.
                    int lastIndex = body.lastIndexOf("[");
                    if (lastIndex != -1) {
                        CharSequence cs = body.substring(lastIndex, selectionStart).toString();

                        // containsKey searches within cs rather than matching it whole, so any
                        // text from the last "[" that contains a token is removed as one block.
                        if (SmileUtils.containsKey(cs.toString())) {
                            editText.getEditableText().delete(lastIndex, selectionStart);
                        } else {
                            editText.getEditableText().delete(selectionStart - 1, selectionStart);
                        }
                    } else {
                        editText.getEditableText().delete(selectionStart - 1, selectionStart);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 填充键盘
     */
    public static List<View> getViewList(Context context, EditText editText) {
        List<String> reslist = getExpressionRes(SmileUtils.getEmoCount());

        List<View> views = new ArrayList<>();
        // 计算一共几个键盘页面
        PAGE_SIZE = RegexUtils.ceil(TOTAL, PAGE);
        for (int i = 0; i < PAGE_SIZE; i++) {
            views.add(getGridChildView(context, i, reslist, editText));
        }

        return views;
    }

    /**
     * 给表情object附上所需的文字
     */
    public static List<String> getExpressionRes(int getSum) {
        List<String> reslist = new ArrayList<>();
        for (int i = 1; i <= getSum; i++) {
            // Example: getSum 3 gives f1, f2, f3, the same names as the public constants in
            // SmileUtils.
            reslist.add(PREFIX_GIF + i);
        }
        return reslist;
    }

    public static void notifyItemInserted(List<Msg> list, MultiTypeAdapter adapter) {
        adapter.notifyItemInserted(list.size() - 1);
    }

    public static void addContentToListview(GroupMsg msg, List<GMsg> list, GroupChatAdapter adapter, androidx.recyclerview.widget.RecyclerView recyclerView) {
        GMsg groupMsg = new GMsg();
        groupMsg.setType(msg.getSysType());
        groupMsg.setContent(msg.getContent());
        // Only messages with sysType 2 get sender details; other types keep just type and content.
        // This overload also copies the user icon, which the GroupChatMsgAdapter overload does
        // not.
        if (msg.getSysType() == 2) {
            int roleType = msg.getRoleType();
            groupMsg.setGroupId(msg.getGroupId());
            groupMsg.setMemberId(msg.getGroupMemberId());
            groupMsg.setName(ChatUtil.getPhone(msg.getUserName()));
            groupMsg.setRole(roleType);
            groupMsg.setIcon(msg.getUserIcon());
        }
        list.add(groupMsg);
        // This call resolves to the GroupChatAdapter overload below. It must follow list.add,
        // because it announces the last index as the new item.
        notifyItemInserted(list, adapter);

    }

    public static void addContentToListview(GroupMsg msg, List<GMsg> list, GroupChatMsgAdapter adapter, androidx.recyclerview.widget.RecyclerView recyclerView) {
        GMsg groupMsg = new GMsg();
        groupMsg.setContent(msg.getContent());
        groupMsg.setType(msg.getSysType());
        if (msg.getSysType() == 2) {
            int roleType = msg.getRoleType();
            groupMsg.setGroupId(msg.getGroupId());
            groupMsg.setMemberId(msg.getGroupMemberId());
            groupMsg.setName(ChatUtil.getPhone(msg.getUserName()));
            groupMsg.setRole(roleType);
        }

        list.add(groupMsg);

        notifyItemInserted(list, adapter);

    }

    /**
     * Announces only the last position, so exactly one item must have been appended since the
     * adapter last saw the list.
     */
    public static void notifyItemInserted(List<GMsg> list, GroupChatMsgAdapter adapter) {
        adapter.notifyItemInserted(list.size() - 1);
    }

    public static void notifyItemInserted(List<GMsg> list, GroupChatAdapter adapter) {
        adapter.notifyItemInserted(list.size() - 1);
    }

    /**
     * Scrolls to the newest entry, which is the last index of list.
     */
    public static void scrollToPosition(List<Msg> list, RecyclerView recyclerView) {
        recyclerView.scrollToPosition(list.size() - 1);
    }

    public static void scrollToPosition_group(List<GMsg> list, RecyclerView recyclerView) {
        recyclerView.scrollToPosition(list.size() - 1);
    }


}
