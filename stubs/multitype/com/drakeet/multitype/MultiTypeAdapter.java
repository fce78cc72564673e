// Stand-in for the MultiType library (replaces the served 4.3.0, which lacks getPosition): only the members this app calls.
package com.drakeet.multitype;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A RecyclerView adapter whose items may be of many classes; each class is registered with one
 * delegate, or with several delegates plus a linker choosing one per item.
 */
public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** One registered (class, delegate, linker) row; the view type of an item is its row index. */
    private static final class Type {
        final Class<?> clazz;
        final ItemViewDelegate<?, ?> delegate;
        final Linker<?> linker;

        Type(Class<?> clazz, ItemViewDelegate<?, ?> delegate, Linker<?> linker) {
            this.clazz = clazz;
            this.delegate = delegate;
            this.linker = linker;
        }
    }

    private final List<Type> types = new ArrayList<>();
    private List<?> items = Collections.emptyList();

    @SuppressWarnings("unchecked")
    public List<Object> getItems() {
        return (List<Object>) items;
    }

    public void setItems(List<?> items) {
        // The library's items are non-null (a Kotlin List): null is refused where it is set.
        this.items = java.util.Objects.requireNonNull(items, "items");
    }

    public <T> void register(Class<T> clazz, ItemViewDelegate<T, ?> delegate) {
        unregister(clazz);
        addType(clazz, delegate, (position, item) -> 0);
    }

    public <T> OneToManyFlow<T> register(Class<T> clazz) {
        return new OneToManyFlow<>(this, clazz);
    }

    void addType(Class<?> clazz, ItemViewDelegate<?, ?> delegate, Linker<?> linker) {
        delegate.adapter = this;
        types.add(new Type(clazz, delegate, linker));
    }

    void unregister(Class<?> clazz) {
        for (int i = types.size() - 1; i >= 0; i--) {
            if (types.get(i).clazz == clazz) {
                types.remove(i);
            }
        }
    }

    /** First row registered for the class itself, else for its nearest registered superclass/interface. */
    private int firstIndexOf(Class<?> clazz) {
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).clazz == clazz) {
                return i;
            }
        }
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).clazz.isAssignableFrom(clazz)) {
                return i;
            }
        }
        throw new IllegalStateException("No delegate registered for " + clazz.getName());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        int first = firstIndexOf(item.getClass());
        int offset = ((Linker) types.get(first).linker).index(position, item);
        return first + offset;
    }

    @SuppressWarnings("rawtypes")
    private ItemViewDelegate delegateOf(RecyclerView.ViewHolder holder) {
        return delegateAt(holder.getItemViewType());
    }

    @SuppressWarnings("rawtypes")
    private ItemViewDelegate delegateAt(int viewType) {
        return types.get(viewType).delegate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegateAt(viewType).onCreateViewHolder(parent.getContext(), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        delegateOf(holder).onBindViewHolder(holder, items.get(position), payloads);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        delegateOf(holder).onViewAttachedToWindow(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        delegateOf(holder).onViewDetachedFromWindow(holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        delegateOf(holder).onViewRecycled(holder);
    }
}
