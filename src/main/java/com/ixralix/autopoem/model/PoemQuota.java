/*
 * Read-only holder for a quota count and its label.
 */
package com.ixralix.autopoem.model;

public class PoemQuota {

		private int count;
		private String label;
		
		public int getCount() {
			return count;
		}
		
		public String getLabel() {
			return label;
		}
}
