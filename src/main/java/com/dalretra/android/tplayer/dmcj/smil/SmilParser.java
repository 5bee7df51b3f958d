/*
 * Turns a SMIL reference into one play URL. getPlayUrlFromSmil treats input without '<' as a URL
 * and downloads it through Net; any other input is parsed as SMIL text. parserSmil scans the
 * root's direct children for body, then each seq in it, and returns the src of the first seq whose
 * first element is video. Parse failures and no match give null. getSubTagValue is a separate
 * helper that reads the text of a named child.
 */
package com.dalretra.android.tplayer.dmcj.smil;

import com.dalretra.android.tplayer.dmcj.loadgallery.Net;
import com.dalretra.android.tplayer.dmcj.tsxz.Tool;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SmilParser {
	/**
	 * smil must not be null. A failed download gives null bytes, the ByteArrayInputStream
	 * constructor then throws inside parserSmil's try, and the result is null.
	 */
	public static String getPlayUrlFromSmil(String smil) {

		// A URL is fetched and its response parsed; SMIL text itself is parsed as it is, encoded
		// with the platform default charset.
		return parserSmil(smil.indexOf('<') == -1 ? new Net().downloadResource(null, smil) : smil.getBytes());
	}
	
	/**
	 * Returns the value of the first child of the first child named nodename that has one. For
	 * example, <a><b>x</b></a> with "b" gives "x". Names match case-sensitively, and null
	 * arguments or no match give "".
	 */
	public static String getSubTagValue(Node node, String nodename) {
		if (node == null || nodename == null)
			return "";
		NodeList subNodeList = node.getChildNodes();
		int num = subNodeList.getLength();
		for (int i = 0; i < num; ++i) {
			Node subNode = subNodeList.item(i);
			if (subNode == null || subNode.getNodeName() == null)
				continue;
			if (subNode.getNodeName().equals(nodename)) {
				Node tmpValue = subNode.getFirstChild();
				if (tmpValue == null)
					continue;
				return tmpValue.getNodeValue();
			}							
		}
		return "";
	}

	public static String parserSmil(byte[] response) {
		DocumentBuilder builder;
		Document document;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		ByteArrayInputStream is = null;
		String url = null;
		try {
			// These features are set before newDocumentBuilder, because the builder takes the
			// factory's settings when it is created; the parser then reads only the given bytes.
			disableFeature(factory, "http://xml.org/sax/features/external-general-entities");
			disableFeature(factory, "http://xml.org/sax/features/external-parameter-entities");
			disableFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd");
			factory.setExpandEntityReferences(false);
			builder = factory.newDocumentBuilder();
			is = new ByteArrayInputStream(response);
			document = builder.parse(is);
			Element element = document.getDocumentElement();
			NodeList nodeList = element.getChildNodes();
			int len = nodeList.getLength();
			if(len <= 0)
				return null;
			int num = 0;
			// Only direct children of the root are searched, so a body nested deeper is never
			// found; the tag name matches regardless of case.
			while (num < len) {
				Node node = nodeList.item(num++);
				String tagName = node.getNodeName();
				if (tagName.equalsIgnoreCase("body")) {
					Tool.printLog("parserSmil: get body");
					NodeList itemList = node.getChildNodes();
					for (int i = 0; i < itemList.getLength(); ++i) {
						Node ndItems = itemList.item(i);
						String name = ndItems.getNodeName();
						Tool.printLog("parserSmil: nodename is " + name);
						if(name == null || !name.equalsIgnoreCase("seq"))
							continue;
						// the play url is the src of the first video in a seq
						Node ndItem = ndItems.getFirstChild();
						// The seq's first element is checked: text and comment nodes before it are skipped.
						while (ndItem.getNodeType() != Node.ELEMENT_NODE && ndItem.getNextSibling() != null) ndItem = ndItem.getNextSibling();
						// A seq whose first element is not video is skipped for the next one. An
						// empty seq leaves ndItem null, and a video without src makes getNamedItem
						// return null; either exception is caught and the whole parse returns
						// null.
						if (ndItem.getNodeName().equalsIgnoreCase("video")) {
							url = ndItem.getAttributes().getNamedItem("src")
									.getNodeValue();
							Tool.printLog("url:"+url);
							return url;
						}
					}
				}
				else{
					Tool.printLog("parserSmil: tagName is " + tagName);
				}
			}
			// Reached when no seq qualifies, so url is still null.
			return url;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
	}

	private static void disableFeature(DocumentBuilderFactory factory, String feature) {
		try {
			factory.setFeature(feature, false);
		} catch (ParserConfigurationException e) {
			// feature not supported by this parser implementation
		}
	}
	
}
