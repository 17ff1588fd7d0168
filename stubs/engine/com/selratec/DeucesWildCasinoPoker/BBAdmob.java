package com.selratec.DeucesWildCasinoPoker;

/**
 * Stand-in for the ad service: nothing is fetched or shown; it only keeps whether the banner
 * would be showing.
 */
class BBAdmob{
	static BBAdmob m_admob;
	boolean m_showing;
	static BBAdmob GetAdmob(){
		if(m_admob==null){
			m_admob=new BBAdmob();
		}
		return m_admob;
	}
	void ShowAdView(){
		m_showing=true;
	}
	void HideAdView(){
		m_showing=false;
	}
}
