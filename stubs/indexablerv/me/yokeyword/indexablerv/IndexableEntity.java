// Stand-in for the IndexableRecyclerView library (not served by any registry here): only the members this app calls.
package me.yokeyword.indexablerv;

/** An item of an indexed list: the text it is indexed by, and where its pinyin goes. */
public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
