package com.melsaro.mobilepoker.core.controlers;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

/**
 * Keeps callbacks for handling dispatch actions from controllers to activities, keeping track of any ongoing
 * dispatch operations.
 * <p>
 * This is needed because it is possible that during dispatching callbacks, new callback can be added
 * (for instance if a new activity is launched) that should relate to data just dispatched. Of course,
 * these new callbacks should not receive the data they are waiting for (otherwise the one related to
 * the closing activity). To make sure this does not happen, tricky position update on constrained
 * changes is used.
 * </p>
 */
class CallbackSet<T extends Callback> extends HashSet<T>
{
	/**
	 * -1 means nothing selected yet; 0..size-1 index the set's iteration order, and size means
	 * finished.
	 */
	private int position = -1;
	
	/**
	 * Check if there are more callbacks to consume
	 * @return true if there are more callbacks to be selected, false othervise
	 */
	boolean hasNext()
	{
		// A fresh iterator on every call means positions always count from the start of the
		// current iteration order.
		Iterator<T> iterator = iterator();

		int nextPos = position + 1;

		// A set that shrank to position + 1 or fewer elements reports no more callbacks.
		if (nextPos >= size())
		{
			return false;
		}

		// make sure can select position after increment
		for (int count = 0; count <= nextPos; count++)
		{
			if (!iterator.hasNext())
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Selects next position that should be checked on dispatch.
	 * Note that it increments position only if it can consume next callback. This is needed to handle
	 * callback removal during iteration, in a way that next callback does not get data from currently
	 * unregistered callback.
	 *
	 * @return next callback to be checked on dispatch
	 */
	T moveToNext()
	{
		T callback = null;
		int nextPos = position + 1;
		int size = size();

		// Past the end, position is pinned to size, so later calls keep returning null until
		// resetPosition. E.g. size 3, position 2: nextPos 3, position becomes 3.
		if (nextPos >= size)
		{
			position = size;

			return null;
		}
		else if (nextPos < 0)
		{
			// Only reached when position was below -1; it is restored to the initial value.
			position = -1;

			return null;
		}

		Iterator<T> iterator = iterator();

		// Walks from the start each time, so selecting index n costs n + 1 steps.
		for (int count = 0; count < nextPos; count++)
		{
			iterator.next();
		}

		if (iterator.hasNext())
		{
			callback = iterator.next();
		}

		// Position advances only when a callback was actually returned.
		if (callback != null)
		{
			position = nextPos;
		}

		return callback;
	}
	
	/**
	 * Removing a callback at or before position moves position back one, as the callbacks after it
	 * move down one index, so the callback that followed it is still selected next.
	 */
	@Override
	public boolean remove(Object o)
	{
		int index = 0;
		for (T callback : this)
		{
			if (Objects.equals(callback, o))
			{
				if (index <= position)
				{
					position--;
				}
				break;
			}
			index++;
		}
		return super.remove(o);
	}

	/**
	 * Clears dispatch posiotion to initial value. Needs to be called after dispatching all callbacks.
	 */
	void resetPosition()
	{
		position = -1;
	}
}
