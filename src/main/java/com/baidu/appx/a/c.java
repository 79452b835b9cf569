/*
 * Tracks pending ad requests by ad ID, each as a map holding the ID, its waiting callbacks, the
 * parsed ad item and a count of images still loading. A request for an unknown ID creates an entry
 * and starts a network fetch. The fetch callback stores the parsed item and queues its image URLs
 * with the image loader under a prefix built from the ID. Image results come back through a(Error,
 * String, String), which write local paths into the matching item slots and lower the count. When
 * the count reaches -1, the entry's callbacks are notified and the callback list is cleared.
 */
package com.baidu.appx.a;

import com.baidu.appx.f.j;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;

import org.json.JSONObject;

public class c implements com.baidu.appx.g.c$a {
	/**
	 * Created on first use by getEntries; entries are told apart only by their KEY_AD_ID value.
	 */
	private ArrayList entries;
	/**
	 * param.a carries the ad ID the fetch was started for. A null response removes the entry and
	 * notifies its listeners with whatever item it holds.
	 */
	private j requestCallback = new j() {
		@Override
		public void a(com.baidu.appx.e.b param, com.baidu.appx.c.a ex, JSONObject data) {
			String adID = (String) param.a;
			if (adID == null) {
				return;
			}
			if (data == null) {
				c.this.d(adID);
				return;
			}
			b item = b.a(data);
			HashMap adEntry = c.this.findEntry(adID);
			if (adEntry != null) {
				adEntry.put("KEY_AD_ITEM", item);
				c.this.updateEntry(adID, adEntry);
				c.this.loadImages(item, adEntry);
				// When the item has no image URLs, nothing will ever call back, so the entry is
				// marked done and notified here.
				if (c.this.pendingImages(adEntry) == 0) {
					adEntry.put("KEY_IMAGE_TO_LOAD", -1);
					c.this.notifyListeners(adEntry);
				}
			}
		}
	};

	c() {
	}

	// -1 marks an entry whose images are all done
	private int pendingImages(HashMap adEntry) {
		Object obj = adEntry.get("KEY_IMAGE_TO_LOAD");
		// A missing key counts as zero pending images.
		if (obj == null) {
			return 0;
		}
		return ((Integer) obj).intValue();
	}

	public static c a() {
		return c$b.a;
	}

	/**
	 * The first listener is stored with the entry; later listeners for the same ID are added in
	 * the six-argument a().
	 */
	private HashMap createEntry(String adID, c$a l) {
		HashMap adEntry = new HashMap();
		adEntry.put("KEY_AD_ID", adID);
		ArrayList al = new ArrayList();
		al.add(l);
		adEntry.put("KEY_CALLBACKS", al);
		adEntry.put("KEY_IMAGE_TO_LOAD", 0);
		return adEntry;
	}

	private void loadImages(b item, HashMap entry) {
		if ((item == null) || (entry == null))
			return;
		// The count is added to, not replaced. For example, pending 0 with two non-empty URLs
		// becomes 2 before any load is started.
		int pendingCount = pendingImages(entry);
		ArrayList imagesToLoad = new ArrayList();
		// item.b() and item.c() must be non-null here. Null or empty URLs are skipped, so they
		// never raise the count.
		String[] imagesURL = { item.b().a(), item.c().f(),
				item.c().d() };

		for (int i = 0; i < imagesURL.length; i++) {
			if ((imagesURL[i] != null) && (imagesURL[i].length() > 0)) {
				imagesToLoad.add(imagesURL[i]);
			}
		}

		pendingCount += imagesToLoad.size();
		entry.put("KEY_IMAGE_TO_LOAD", Integer.valueOf(pendingCount));
		ListIterator it = imagesToLoad.listIterator();
		while (it.hasNext()) {
			String s = (String) it.next();
			// The ID-based prefix groups this ad's downloads, so a(String) can hand the same
			// prefix back to the loader.
			String prefix = "SPECAIL_ADID_" + entry.get("KEY_AD_ID") + "_";
			com.baidu.appx.g.c.a().a(s, prefix, this);
		}
	}

	/**
	 * All entries are scanned, because several ads can share one image URL.
	 */
	private void onImageLoaded(String url, String path) {
		b item = null;
		for (int i = 0; i < getEntries().size(); i++) {
			HashMap entry = (HashMap) getEntries().get(i);

			item = (b) entry.get("KEY_AD_ITEM");
			if (item == null) {
				continue;
			}
			int count = 0;
			// One URL may fill several slots, and each match counts. For example, pending 3 with
			// two matches leaves 1. A null slot was never queued and matches nothing.
			if (url.equals(item.b().a())) {
				count++;
				item.b().a(path);
			}
			if (url.equals(item.c().f())) {
				count++;
				item.c().b(path);
			}
			if (url.equals(item.c().d())) {
				count++;
				item.c().a(path);
			}
			// Once the count reaches zero or below, it is pinned to -1. For example, pending 1
			// with one match gives 0, which is stored as -1 and triggers notification.
			if (count > 0) {
				entry.put("KEY_AD_ITEM", item);
				count = pendingImages(entry) - count;
				if (count <= 0)
					count = -1;
				entry.put("KEY_IMAGE_TO_LOAD", Integer.valueOf(count));
				if (count <= 0)
					notifyListeners(entry);
			}
		}
	}

	private void updateEntry(String adID, HashMap entry) {
	}

	private ArrayList getEntries() {
		if (this.entries == null) {
			this.entries = new ArrayList();
		}
		return this.entries;
	}

	/**
	 * Returns the first entry whose ID equals adID, or null if none matches. Every stored entry
	 * must have a non-null ID.
	 */
	private HashMap findEntry(String adID) {
		ListIterator litr = getEntries().listIterator();
		HashMap entry = null;
		while (litr.hasNext()) {
			HashMap next = (HashMap) litr.next();
			if (next.get("KEY_AD_ID").equals(adID)) {
				entry = next;
				break;
			}
		}
		return entry;
	}

	private void notifyListeners(HashMap entry) {
		if (entry == null) {
			return;
		}
		b item = (b) entry.get("KEY_AD_ITEM");
		ArrayList callbacks = (ArrayList) entry.get("KEY_CALLBACKS");
		// Callbacks run from a copy after the stored list is cleared. A listener that registers
		// again from onGetAdFinish therefore lands in the empty list and is not called in this
		// pass.
		ArrayList cb = new ArrayList(callbacks);
		callbacks.clear();
		ListIterator it = cb.listIterator();
		while (it.hasNext())
			((c$a) it.next()).onGetAdFinish(item);
	}

	/**
	 * A failed load is treated as a load with an empty path, so the count still falls and
	 * listeners are not left waiting.
	 */
	private void onImageFailed(String url) {
		onImageLoaded(url, "");
	}

	/**
	 * For an unknown ID, entry is null: the remove changes nothing and notifyListeners returns at
	 * once.
	 */
	final void d(String adID) {
		HashMap entry = findEntry(adID);
		getEntries().remove(entry);
		notifyListeners(entry);
	}

	@Override
	public void a(Error err, String originalUrl, String fileName) {
		// A null error means the download succeeded and fileName is the local path.
		if (err == null)
			onImageLoaded(originalUrl, fileName);
		else
			onImageFailed(originalUrl);
	}

	/**
	 * Does nothing for an unknown ID. Otherwise it passes the ad's prefix to the image loader and
	 * drops the entry.
	 */
	public void a(String adID) {
		HashMap entry = findEntry(adID);
		if (entry != null) {
			String prefix = "SPECAIL_ADID_" + adID + "_";
			
			com.baidu.appx.g.c.a().a(prefix);
			getEntries().remove(entry);
		}
	}

	/**
	 * width, height, pos and type are used only when a new fetch starts. For a known ID, a
	 * listener that is already registered is not added twice. If the entry is already done (-1),
	 * it is notified at once; otherwise it waits for the images.
	 */
	public void a(String adID, int width, int height, b$g pos,
			b$i type, c$a l) {
		HashMap entry = findEntry(adID);
		if (entry != null) {
			ArrayList callback = (ArrayList) entry.get("KEY_CALLBACKS");
			if (!callback.contains(l)) {
				callback.add(l);
				entry.put("KEY_CALLBACKS", callback);
				updateEntry(adID, entry);
			}
			boolean isLoading = pendingImages(entry) != -1;
			if (!isLoading)
				notifyListeners(entry);
		} else {
			entry = createEntry(adID, l);
			getEntries().add(entry);
			com.baidu.appx.f.a.a(adID, width, height, pos, type, this.requestCallback);
		}
	}
}
