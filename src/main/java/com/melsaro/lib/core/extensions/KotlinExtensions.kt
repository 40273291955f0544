/*
 * Generic helpers that edit a list, or a child inside a list of parents, held in the state of a
 * MutableStateFlow. Callers pass lambdas that read the list out of the state and build a new state
 * around an edited copy. Every edit runs inside update, so it starts from the latest value, and
 * the callbacks may run more than once under contention. The flat-list helpers pass
 * System.nanoTime() to the setter as its third argument.
 */
package com.melsaro.lib.core.extensions

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

fun <S, T> MutableStateFlow<S>.upsertInList(
    item: T,
    getList: (S) -> List<T>,
    setList: (S, List<T>, Long) -> S,
    match: (T) -> Boolean
) {
    update { state ->
        val currentList = getList(state)
        val index = currentList.indexOfFirst(match)
        // Replaces the first match in place or appends. With [a, b] and b matching, the result is
        // [a, item]; with no match it is [a, b, item].
        val updatedList = if (index == -1) {
            currentList + item
        } else {
            currentList.toMutableList().also {
                it[index] = item
            }
        }
        setList(state, updatedList, System.nanoTime())
    }
}

fun <S, T, K> MutableStateFlow<S>.upsertMany(
    items: List<T>,
    getList: (S) -> List<T>,
    setList: (S, List<T>, Long) -> S,
    keySelector: (T) -> K
) {
    // Empty input returns before update, so the setter is not called and no new timestamp is
    // produced.
    if (items.isEmpty()) return
    update { state ->
        val map = getList(state).associateBy(keySelector).toMutableMap()
        for (item in items) map[keySelector(item)] = item
        setList(state, map.values.toList(), System.nanoTime())
    }
}

/**
 * Update a single item (matched by predicate) inside a list.
 */
fun <S, T> MutableStateFlow<S>.updateItemInList(
    getList: (S) -> List<T>,
    setList: (S, List<T>, Long) -> S,
    match: (T) -> Boolean,
    transform: (T) -> T
) {
    update { state ->
        val currentList = getList(state)
        val index = currentList.indexOfFirst(match)
        // With no match, the state is returned unchanged and the setter is not called.
        if (index == -1) return@update state
        val updated = currentList.toMutableList().apply {
            this[index] = transform(this[index])
        }
        setList(state, updated, System.nanoTime())
    }
}

/**
 * Update a specific child inside a parent's list, using the atomic update pattern.
 */
fun <S, P, C, PK, CK> MutableStateFlow<S>.updateChildInParent(
    parentId: PK,
    childId: CK,
    getParents: (S) -> List<P>,
    setParents: (S, List<P>) -> S,
    parentKeyOf: (P) -> PK,
    getChildren: (P) -> List<C>?,
    setChildren: (P, List<C>) -> P,
    childKeyOf: (C) -> CK,
    transformChild: (C) -> C
) {
    update { snapshot ->
        val parents = getParents(snapshot)

        snapshot.let {
            val parentIndex = parents.indexOfFirst { p -> parentKeyOf(p) == parentId }
            // A missing parent, null children or a missing child leaves the snapshot unchanged.
            // Only the first parent and first child with matching keys are edited.
            if (parentIndex == -1) return@let snapshot

            val parent = parents[parentIndex]
            val children = getChildren(parent) ?: return@let snapshot
            val childIndex = children.indexOfFirst { c -> childKeyOf(c) == childId }
            if (childIndex == -1) return@let snapshot

            val updatedChildren = children.toMutableList().apply {
                this[childIndex] = transformChild(this[childIndex])
            }

            val updatedParent = setChildren(parent, updatedChildren)

            setParents(snapshot, parents.toMutableList().apply {
                this[parentIndex] = updatedParent
            })
        }

    }
}

inline fun <S, P, C, PK> MutableStateFlow<S>.updateChildInParent(
    parentId: PK,
    noinline getParents: (S) -> List<P>,
    noinline setParents: (S, List<P>) -> S,
    noinline parentKeyOf: (P) -> PK,
    noinline getChild: (P) -> C?,
    noinline setChild: (P, C) -> P,
    crossinline transformChild: (C) -> C
) {
    // transformChild is crossinline because it is called inside the update lambda. A null child
    // returns the snapshot unchanged, and setParents gets no timestamp.
    this.update { snapshot ->
        val parents = getParents(snapshot)
        val index = parents.indexOfFirst { parentKeyOf(it) == parentId }
        if (index == -1) return@update snapshot
        val parent = parents[index]
        val child = getChild(parent) ?: return@update snapshot
        val updatedChild = transformChild(child)
        val updatedParent = setChild(parent, updatedChild)
        setParents(snapshot, parents.toMutableList().apply { this[index] = updatedParent })
    }
}
