/*
 * Read-only news item carrying a category, status, ordering rank, text and image fields, a link,
 * and creation and expiry timestamps.
 */
package com.brideno.assemblyHub.model.news;

import com.brideno.model.Model;

import java.sql.Timestamp;

public class News implements Model{
	
	static final long serialVersionUID = 1L;

	private int category, status, orderRank;
	private String title, icon, detail, image, imageIcon, href;
	private Timestamp createDate, expiryDate;

	@Override
	public short getSerializerId() {
		// Fixed for every instance. Only getters are declared, so nothing in this class assigns
		// the fields: a new instance reports 0 for the ints and null for the rest.
		return 2400;
	}

	public int getCategory() {
		return category;
	}

	public String getTitle() {
		return title;
	}

	public String getIcon() {
		return icon;
	}

	public String getDetail() {
		return detail;
	}

	public String getImage() {
		return image;
	}

	public String getImageIcon() {
		return imageIcon;
	}

	public Timestamp getCreateDate() {
		return createDate;
	}

	public Timestamp getExpiryDate() {
		return expiryDate;
	}

	public int getStatus() {
		return status;
	}

	public int getOrderRank() {
		return orderRank;
	}

	public String getHref() {
		return href;
	}
	
	
}
