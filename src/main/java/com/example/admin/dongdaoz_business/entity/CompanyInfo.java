/*
 * Holds a response: an int state, an info string and a list of ListEntity rows with company and
 * contact fields. Setters are declared before getters, and each accessor only stores or returns
 * its field.
 */
package com.example.admin.dongdaoz_business.entity;

import java.util.List;

public class CompanyInfo {
	
	/**
	 * state : 1
	 * info : 返回成功
	 */

	private int state;
	/**
	 * state defaults to 0, and info and list default to null, until their setters run.
	 */
	private String info;
	/**
	 * id : 55524
	 * qiyehuanjinyt : 环境优雅
	 * gongsiming : 212434234234
	 * hangye : 28
	 * hangyecn : 学校／文化／体育／科研
	 * renshu : 1
	 * renshucn : 100人以下
	 * diquid : 4
	 * diqucn : 广州
	 * jieshao : 前景不特别广阔前景不特别广阔
	 * membertype : 0
	 * lianxiren : 张三
	 * hrlianxiren : 张三
	 * fazhanjieduan : 7
	 */

	private List<ListEntity> list;

	public void setState(int state) {
		this.state = state;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	/**
	 * Stores the list reference as given and makes no copy.
	 */
	public void setList(List<ListEntity> list) {
		this.list = list;
	}

	public int getState() {
		return state;
	}

	public String getInfo() {
		return info;
	}

	public List<ListEntity> getList() {
		return list;
	}

	/**
	 * Unlike the row types of the other beans, id here is an int, so it defaults to 0 rather than
	 * null; every other field is a String.
	 */
	public static class ListEntity {
		private int id;
		private String qiyelogo;
		private String qiyehuanjin;
		private String qiyehuanjinyt;
		private String gongsiming;
		private String hangye;
		private String hangyecn;
		/**
		 * renshu and renshucn are separate fields; setting one never updates the other.
		 */
		private String renshu;
		private String renshucn;
		private String diquid;
		private String diqucn;
		/**
		 * xiangxidizi and dizhi are two independent strings, each with its own setter and getter.
		 */
		private String xiangxidizi;
		private String dizhi;
		private String baiduzuobiao;
		private String jieshao;
		private String membertype;
		private String lianxiren;
		/**
		 * tel, hrtel, hrmobile, lianxiren and hrlianxiren are each stored on their own; nothing
		 * copies one into another when one is empty.
		 */
		private String tel;
		private String hrtel;
		private String hrmobile;
		private String hrlianxiren;
		private String fazhanjieduan;

		/**
		 * Takes an int, so a caller holding the id as text must parse it first.
		 */
		public void setId(int id) {
			this.id = id;
		}

		public void setQiyelogo(String qiyelogo) {
			this.qiyelogo = qiyelogo;
		}

		public void setQiyehuanjin(String qiyehuanjin) {
			this.qiyehuanjin = qiyehuanjin;
		}

		public void setQiyehuanjinyt(String qiyehuanjinyt) {
			this.qiyehuanjinyt = qiyehuanjinyt;
		}

		public void setGongsiming(String gongsiming) {
			this.gongsiming = gongsiming;
		}

		public void setHangye(String hangye) {
			this.hangye = hangye;
		}

		public void setHangyecn(String hangyecn) {
			this.hangyecn = hangyecn;
		}

		public void setRenshu(String renshu) {
			this.renshu = renshu;
		}

		public void setRenshucn(String renshucn) {
			this.renshucn = renshucn;
		}

		public void setDiquid(String diquid) {
			this.diquid = diquid;
		}

		public void setDiqucn(String diqucn) {
			this.diqucn = diqucn;
		}

		public void setBaiduzuobiao(String baiduzuobiao) {
			this.baiduzuobiao = baiduzuobiao;
		}

		public void setJieshao(String jieshao) {
			this.jieshao = jieshao;
		}

		public void setMembertype(String membertype) {
			this.membertype = membertype;
		}

		public void setDizhi(String dizhi) {
			this.dizhi = dizhi;
		}

		public void setFazhanjieduan(String fazhanjieduan) {
			this.fazhanjieduan = fazhanjieduan;
		}

		public void setTel(String tel) {
			this.tel = tel;
		}

		public void setLianxiren(String lianxiren) {
			this.lianxiren = lianxiren;
		}

		public void setHrtel(String hrtel) {
			this.hrtel = hrtel;
		}

		public void setHrmobile(String hrmobile) {
			this.hrmobile = hrmobile;
		}

		public void setHrlianxiren(String hrlianxiren) {
			this.hrlianxiren = hrlianxiren;
		}

		public void setXiangxidizi(String xiangxidizi) {
			this.xiangxidizi = xiangxidizi;
		}

		/**
		 * Returns 0 when setId was never called.
		 */
		public int getId() {
			return id;
		}

		public String getQiyelogo() {
			return qiyelogo;
		}

		public String getQiyehuanjin() {
			return qiyehuanjin;
		}

		public String getQiyehuanjinyt() {
			return qiyehuanjinyt;
		}

		public String getGongsiming() {
			return gongsiming;
		}

		public String getHangye() {
			return hangye;
		}

		public String getHangyecn() {
			return hangyecn;
		}

		public String getRenshu() {
			return renshu;
		}

		public String getRenshucn() {
			return renshucn;
		}

		public String getDiquid() {
			return diquid;
		}

		public String getDiqucn() {
			return diqucn;
		}

		public String getBaiduzuobiao() {
			return baiduzuobiao;
		}

		public String getJieshao() {
			return jieshao;
		}

		public String getMembertype() {
			return membertype;
		}

		public String getDizhi() {
			return dizhi;
		}

		public String getFazhanjieduan() {
			return fazhanjieduan;
		}

		public String getTel() {
			return tel;
		}

		public String getLianxiren() {
			return lianxiren;
		}

		public String getHrtel() {
			return hrtel;
		}

		public String getHrmobile() {
			return hrmobile;
		}

		public String getHrlianxiren() {
			return hrlianxiren;
		}

		/**
		 * Returns null if setXiangxidizi was never called.
		 */
		public String getXiangxidizi() {
			return xiangxidizi;
		}
	}
}
