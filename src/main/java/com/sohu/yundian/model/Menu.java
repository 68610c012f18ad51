/*
 * Holds one menu record's text fields (name, material, content, photo string and tag) plus an int
 * update_id, all exposed through plain getters and setters on top of Entity. No accessor validates
 * or transforms its value, so unset strings stay null and update_id reads 0 until it is set.
 */
package com.sohu.yundian.model;

public class Menu extends Entity{

	private static final long serialVersionUID = 1L;
	
	private String menuName;
	private String menuMaterial; 
	private String menuContent; 
	private String menuPhoto;
	private String menuTag;
	private int update_id;
	
	public String getMenuName() {
		return menuName;
	}
	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
	public String getMenuMaterial() {
		return menuMaterial;
	}
	public void setMenuMaterial(String menuMaterial) {
		this.menuMaterial = menuMaterial;
	}
	public String getMenuContent() {
		return menuContent;
	}
	public void setMenuContent(String menuContent) {
		this.menuContent = menuContent;
	}
	public String getMenuPhoto() {
		return menuPhoto;
	}
	public void setMenuPhoto(String menuPhoto) {
		this.menuPhoto = menuPhoto;
	}
	public String getMenuTag() {
		return menuTag;
	}
	public void setMenuTag(String menuTag) {
		this.menuTag = menuTag;
	}
	public int getUpdate_id() {
		return update_id;
	}
	public void setUpdate_id(int update_id) {
		this.update_id = update_id;
	} 
	

}
