/*
 * Shows a fixed list of common questions built from two parallel string-array resources, one of
 * titles and one of answers. initView switches off refresh and load-more and registers
 * QuestionItemViewBinder for the Question class. It then pairs the arrays by index into Question
 * items and fills the list once. Nothing is fetched afterwards, so refresh and loadMore have
 * nothing to do.
 */
package com.branezo.liveapp.mine.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题列表页面
 * */

public class QuestionsActivity extends BaseRecyclerViewActivity {



    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
    }

    @Override
    public void initView() {
        super.initView();

        // Refresh and load-more are both switched off because the list is complete once it is
        // built below.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnablePureScrollMode(true);

        tvTitle.setText(R.string.title_question);
        // Registering the binder before items are added lets the adapter find a binder for each
        // Question row.
        mAdapter.register(Question.class,new QuestionItemViewBinder());

        String[] title = ResourceUtils.getStringArray(R.array.question_title);
        String[] content = ResourceUtils.getStringArray(R.array.question_content);

        // Taking the shorter length keeps indexing in range when the arrays differ in size. For
        // example, 10 titles and 8 answers give 8 items, and the last two titles are dropped.
        int minSize = Math.min(title.length, content.length);

        List<Question> questions = new ArrayList<>();

        for (int i = 0; i < minSize; i++) {
            Question question = new Question(title[i], content[i]);
            questions.add(question);
        }

        // The list is filled once in a single step, so one full notifyDataSetChanged is enough.
        mItems.addAll(questions);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void refresh() {

    }


    public static class QuestionItemViewBinder extends ItemViewBinder<Question, QuestionItemViewBinder.Holder> {

        /**
         * The constructor is private, so only the enclosing QuestionsActivity can create a binder,
         * as initView does.
         */
        private QuestionItemViewBinder() {
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            View view = inflater.inflate(R.layout.item_question,parent,false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, @NonNull Question question) {
            holder.tvTitle.setText(question.title);
            holder.tvContent.setText(question.content);
        }


        /**
         * Caches the two text views found once for each inflated row, so binding only sets their
         * text.
         */
        public class Holder extends RecyclerView.ViewHolder{

            public TextView tvTitle;
            public TextView tvContent;

            public Holder(@NonNull View itemView) {
                super(itemView);
                tvTitle = itemView.findViewById(R.id.tv_title_question);
                tvContent = itemView.findViewById(R.id.tv_content_question);
            }
        }
    }

    /**
     * A plain title and answer pair. Its class is the key the adapter uses to pick
     * QuestionItemViewBinder.
     */
    public static class Question{
        public String title;
        public String content;

        public Question(String title, String content) {
            this.title = title;
            this.content = content;
        }
    }
}
