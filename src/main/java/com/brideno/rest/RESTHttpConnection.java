package com.brideno.rest;

import com.brideno.model.RESTHttpResponse;
import com.brideno.rest.parse.ObjectParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Map.Entry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RESTHttpConnection<T, V> {

	private String url;
	private String contentType;
	private RESTHttpResponse lastReturn;
	private final ObjectParser<T, V> parser;
	private boolean saveResult = false;

	public RESTHttpConnection(ObjectParser<T, V> parser, boolean saveResult) {
		this.parser = parser;
		this.saveResult = saveResult;
	}

	public RESTHttpConnection(ObjectParser<T, V> parser, boolean saveResult, String url, String contentType) {
		this.parser = parser;
		this.saveResult = saveResult;
		this.url = url;
		this.contentType = contentType;
	}

	private final Logger log = LoggerFactory.getLogger(RESTHttpConnection.class);

	public String getResponseType() {
		return parser.getName();
	}

	public T parse(String returnValue) {
		return parser.parse(returnValue);
	}

	public V findValue(String searchBy, T searchContext) {
		return parser.findValue(searchBy, searchContext);
	}

	/**
	 * Builds a request URL from a base URL, a path and query parameters
	 *
	 * @param url
	 *            base URL
	 * @param path
	 *            path appended to the base URL
	 * @param queryParameters
	 *            query parameters, may be <code>null</code>
	 * @return the request URL
	 */
	public String buildRequest(String url, String path, Map<String, String> queryParameters) {
		StringBuilder builder = new StringBuilder();
		builder.append(url);
		// A slash is added only when the base lacks one. A path that starts with "/" therefore
		// produces a double slash.
		if (!url.endsWith("/")) {
			builder.append("/");
		}
		builder.append(path);
		if (queryParameters == null || queryParameters.isEmpty()) {
			return builder.toString();
		}
		builder.append("?");
		boolean oneAdded = false;
		for (Entry<String, String> e : queryParameters.entrySet()) {
			if (oneAdded) {
				builder.append("&");
			}
			builder.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append("=");
			// Keys and values are URL encoded in UTF-8, so "&", "=" and spaces stay inside their
			// value. Entries appear in the map's iteration order.
			builder.append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
			oneAdded = true;
		}

		return builder.toString();
	}

	/**
	 * Sends a GET request to the given URL
	 *
	 * @param getUrl
	 *            target URL
	 * @param headerMap
	 *            HTTP Headers
	 * @return the response
	 */
	public RESTHttpResponse get(String getUrl, final Map<String, Serializable> headerMap) {
		HttpURLConnection connection = null;
		try {
			if (log.isInfoEnabled()) {
				// only header names are logged, values may hold credentials
				log.info("GET: " + getUrl + " with " + (headerMap == null ? null : headerMap.keySet()));
			}

			final URL url = new URL(getUrl);

			connection = (HttpURLConnection) url.openConnection();

			if (headerMap != null) {
				for (Entry<String, Serializable> header : headerMap.entrySet()) {
					connection.setRequestProperty(header.getKey(), header.getValue().toString());
				}
			}

			final RESTHttpResponse response = new RESTHttpResponse(connection.getResponseCode(),
					connection.getResponseMessage(), readInput(connection), readError(connection));

			if (response.getResponseCode() >= 400) {
				log.atWarn().log("Received Error Code: " + response.getResponseCode() + ": " + response.getErrorContent());
				// Responses with status 400 or higher are thrown rather than returned. This does
				// not reach the IOException handler below, so the caller gets an unchecked
				// exception whose message is the error body; lastReturn still records the response.
				if (saveResult) {
					lastReturn = response;
				}
				throw new IllegalArgumentException(response.getErrorContent());
			}

			for (String headerName : connection.getHeaderFields().keySet()) {
				if (headerName != null) {
					response.put(headerName, connection.getHeaderField(headerName));
				}
			}

			if (saveResult) {
				lastReturn = response;
			}
			log.atTrace().log("RESPONSE: " + response.toString());
			return response;

		} catch (IOException e) {
			try {
				if (connection != null) {
					String responseMessage = connection.getResponseMessage();
					if (responseMessage == null) {
						responseMessage = e.toString();
					}

					final String source = readError(connection);

					final RESTHttpResponse response = new RESTHttpResponse(connection.getResponseCode(),
							responseMessage, source, source);
					log.error(response.getResponseCode() + " Error processing Request: " + response.getErrorContent(),
							e);
					if (saveResult) {
						lastReturn = response;
					}
					return response;
				}
			} catch (IOException e2) {
				// we cannot handle occasional exception
				log.warn("Error Reading", e2);
			}

			// This is reached only when no connection was opened or reading the status failed. The
			// -1 code marks that no HTTP status is available.
			final RESTHttpResponse response = new RESTHttpResponse(-1, e.getMessage(), null, e.getMessage());
			if (saveResult) {
				lastReturn = response;
			}
			return response;
		}
	}

	private String readError(HttpURLConnection connection) {
		try {
			return readStream(connection.getErrorStream());
		} catch (IOException e) {
			log.trace("Failed to read error", e);
			return null;
		}
	}

	private String readInput(HttpURLConnection connection) {
		try {
			return readStream(connection.getInputStream());
		} catch (IOException e) {
			log.trace("Failed to read input", e);
			return null;
		}
	}

	private String readStream(InputStream stream) throws IOException {
		if (stream == null) {
			return null;
		}
		try {
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			int bytesRead;
			byte[] buffer = new byte[512];

			while ((bytesRead = stream.read(buffer)) != -1) {
				output.write(buffer, 0, bytesRead);
			}

			return output.toString(Charset.defaultCharset());
		} finally {
			// The stream is closed even when a read fails.
			stream.close();
		}
	}

	/**
	 * Sends data to a URL using the given HTTP method
	 *
	 * @param method
	 *            type of query (post, put, delete)
	 * @param contentType
	 *            MIME type of data sent (application/json, text/xml)
	 * @param returnType
	 *            MIME type of data to be returned (application/json, text/xml)
	 * @param postUrl
	 *            target URL
	 * @param requestObject
	 *            request body, may be <code>null</code>
	 * @param headerMap
	 *            HTTP Headers, may be <code>null</code>
	 * @return the response
	 */
	public RESTHttpResponse post(String method, String contentType, String returnType, String postUrl,
			String requestObject, Map<String, Serializable> headerMap) {
		HttpURLConnection connection = null;
		try {
			if (log.isInfoEnabled()) {
				// only header names are logged, values may hold credentials
				log.info(method.toUpperCase() + ": " + postUrl + " with "
						+ (headerMap == null ? null : headerMap.keySet()));
				log.trace("USING: " + requestObject);
			}
			final URL url = new URL(postUrl);

			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod(method.toUpperCase());

			if (headerMap != null) {
				for (Entry<String, Serializable> header : headerMap.entrySet()) {
					connection.setRequestProperty(header.getKey(), header.getValue().toString());
				}
			}

			if (requestObject != null) {
				connection.setDoOutput(true);

				final byte[] requestData = requestObject.getBytes(StandardCharsets.UTF_8);

				// Content-Length is the byte count, not the character count, so multibyte
				// characters are counted correctly.
				connection.setRequestProperty("Content-Length", Integer.toString(requestData.length));
				if (contentType != null) {
					// The body is encoded in UTF-8, as the charset parameter states.
					connection.setRequestProperty("Content-Type", contentType + "; charset=utf-8");
				}

				if (returnType != null) {
					connection.setRequestProperty("Accept", returnType);
				}

				connection.getOutputStream().write(requestData);
				connection.getOutputStream().flush();

				connection.getOutputStream().close();
			}

			RESTHttpResponse response = new RESTHttpResponse(connection.getResponseCode(),
					connection.getResponseMessage(), readInput(connection), readError(connection));

			for (String headerName : connection.getHeaderFields().keySet()) {
				if (headerName != null) {
					response.put(headerName, connection.getHeaderField(headerName));
				}
			}

			if (response.getResponseCode() >= 400) {
				log.atWarn().log("Received Error Code: " + response.getResponseCode() + ": " + response.getErrorContent());
				// Unlike in get, this exception is caught by the catch-all below, which turns it
				// into a response with the real status and stores that as lastReturn.
				throw new IllegalArgumentException(response.getErrorContent());
			}

			if (saveResult) {
				lastReturn = response;
			}
			return response;
		} catch (Exception e) {
			log.error("Error processing request: ", e);
			try {

				if (connection != null) {
					String source = readError(connection);

					// The error stream was already read for the exception thrown above, so a null
					// source falls back to the exception's message, which holds the error body.
					RESTHttpResponse response = new RESTHttpResponse(connection.getResponseCode(),
							connection.getResponseMessage(), source, source == null ? e.getMessage() : source);

					log.error(response.getResponseCode() + " Error processing Request: " + response.getErrorContent(),
							e);
					if (saveResult) {
						lastReturn = response;
					}
					return response;
				}
			} catch (Exception e2) {
				log.trace("error serializaing data", e2);
			}
			log.error("Unknown Error processing request: ", e);
			// Reached only when no connection was opened or its status could not be read; the -1
			// code marks that no HTTP status is available.
			RESTHttpResponse response = new RESTHttpResponse(-1, "Unknown error during execution", null, e.getMessage());
			response.setSuccess(false);
			if (saveResult) {
				lastReturn = response;
			}
			return response;
		}
	}

	public boolean isSuccessful() {
		// Success means a stored 2xx status. When saveResult is false, lastReturn stays null and
		// this is always false.
		return (lastReturn != null && lastReturn.getResponseCode() >= 200 && lastReturn.getResponseCode() < 300);
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public RESTHttpResponse getLastReturn() {
		return lastReturn;
	}

	public void setLastReturn(RESTHttpResponse lastReturn) {
		this.lastReturn = lastReturn;
	}
}
