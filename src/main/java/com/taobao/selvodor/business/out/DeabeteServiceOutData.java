/*
 * Carries a club-membership flag, a completion flag and a list of purchasable goods. Each goods
 * entry is a static nested bean holding id, name, two prices, remark and link, all as strings.
 * Unlike several sibling holders, it implements IMTOPDataObject but not Serializable.
 */
package com.taobao.selvodor.business.out;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class DeabeteServiceOutData implements IMTOPDataObject {

	/**
	 * Kept as a String rather than a boolean, unlike diabetesInitFlag, so callers test its text
	 * value.
	 */
	private String clubMemberFlag;

	/**
	 * A primitive boolean that reads false until set; DiabetesDeviceOutData and
	 * DiabetesInfoResponseOutData hold a field of the same name as an int.
	 */
	private boolean diabetesInitFlag;

	/**
	 * Null until set. The list reference is stored and returned as is, so changes made through
	 * either side are shared.
	 */
	private List<DeabeteService> goodsList;

	public String getClubMemberFlag() {
		return clubMemberFlag;
	}

	public void setClubMemberFlag(String clubMemberFlag) {
		this.clubMemberFlag = clubMemberFlag;
	}

	public boolean isDiabetesInitFlag() {
		return diabetesInitFlag;
	}

	public void setDiabetesInitFlag(boolean diabetesInitFlag) {
		this.diabetesInitFlag = diabetesInitFlag;
	}

	public List<DeabeteService> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<DeabeteService> goodsList) {
		this.goodsList = goodsList;
	}

	/**
	 * Static nested, so entries can be built without an outer instance. Prices are strings, so any
	 * arithmetic on them needs parsing first.
	 */
	public static class DeabeteService {
		/** 商品id */
		private String goodsId;

		/** 商品名称 */
		private String goodsName;

		/** 商品原价格 */
		private String goodsPrice;

		/** 商品优惠后价格 */
		private String discountPrice;

		/** 商品备注 */
		private String goodsRemark;

		/** 购买链接地址 */
		private String goodsTbLinkUrl;

		public String getGoodsId() {
			return goodsId;
		}

		public void setGoodsId(String goodsId) {
			this.goodsId = goodsId;
		}

		public String getGoodsName() {
			return goodsName;
		}

		public void setGoodsName(String goodsName) {
			this.goodsName = goodsName;
		}

		public String getGoodsPrice() {
			return goodsPrice;
		}

		public String getDiscountPrice() {
			return discountPrice;
		}

		public void setDiscountPrice(String discountPrice) {
			this.discountPrice = discountPrice;
		}

		public void setGoodsPrice(String goodsPrice) {
			this.goodsPrice = goodsPrice;
		}

		public String getGoodsRemark() {
			return goodsRemark;
		}

		public void setGoodsRemark(String goodsRemark) {
			this.goodsRemark = goodsRemark;
		}

		public String getGoodsTbLinkUrl() {
			return goodsTbLinkUrl;
		}

		public void setGoodsTbLinkUrl(String goodsTbLinkUrl) {
			this.goodsTbLinkUrl = goodsTbLinkUrl;
		}

	}

}
