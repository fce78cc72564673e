package com.branezo.liveapp.message.activity;

/**
 * Edits the remark of a chat partner (extras extra_user_id and extra_remark, returns
 * extra_remark): the same screen as EditRemarkNameActivity, which it joins.
 */
public class ChatEditRemarkNameActivity extends EditRemarkNameActivity {
}
