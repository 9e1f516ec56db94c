package com.quavatec;

/**
 * One postcard theme: its pictures, in flipper order, and the name shown under its grid cell.
 */
public class Postal {

	private int[] listImages;
	private String name;

	/**
	 * Keeps the given array itself, so later changes to it show here.
	 */
	public Postal(int[] listImages, String name) {
		this.listImages = listImages;
		this.name = name;
	}

	public int[] getListImages() {
		return listImages;
	}

	public String getName() {
		return name;
	}
}
