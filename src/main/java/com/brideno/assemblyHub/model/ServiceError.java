/*
 * Exception recording a failed request: the session, path, parameter and header maps and client
 * IP, with the failure attached as its cause. Its type comes from the cause when that is an
 * AbstractException.
 */
package com.brideno.assemblyHub.model;

import com.brideno.exception.AbstractException;
import com.brideno.exception.ExceptionType;
import com.brideno.model.SessionVisitor;
import com.brideno.model.session.Session;

import java.util.Collections;
import java.util.Map;

public class ServiceError extends AbstractException
{


	private final String path;
	private final Map<String, Object[]> parameterMap;
	private final String clientIP;
	private final Map<String, Object> headerMap;
	private String exceptionType;
	private final Session userSession;

	public ServiceError(final Session userSession, final String path, final Map<String, Object[]> parameterMap, final String clientIP,
			final Map<String, Object> headerMap, final Throwable cause)
	{
		this.path = path;
		this.parameterMap = parameterMap;
		this.clientIP = clientIP;
		this.headerMap = headerMap;
		this.userSession = userSession;
		// The session id is passed to the superclass only when a session is given, so a null
		// session leaves it unset.
		if (this.userSession != null)
		{
			super.setSessionId(this.userSession.getId());
		}
		initCause(cause);
		fillIn();
	}

	public ExceptionType getType()
	{
		// Example: a wrapped AbstractException reports its own type, while a plain IOException
		// cause, or no cause at all, yields SERVICE_WRAPPER.
		if(getCause() instanceof AbstractException)
			return ((AbstractException) getCause()).getType();
		else
			return ExceptionType.SERVICE_WRAPPER;
	}

	/**
	 * @return
	 * 	the userSession object used in the failed request
	 */
	public SessionVisitor getUserSession()
	{
		return userSession;
	}

	/**
	 * @return
	 * 	the requested path
	 */
	public String getPath()
	{
		return path;
	}

	/**
	 * @return
	 * 	the request parameter map
	 */
	public Map<String, Object[]> getParameterMap()
	{
		// Gives a read-only view of the map passed to the constructor, and throws
		// NullPointerException if that map was null.
		return Collections.unmodifiableMap(parameterMap);
	}

	/**
	 * @return
	 * 	the IP address of the client making the request
	 */
	public String getClientIP()
	{
		return clientIP;
	}

	/**
	 * @return
	 * 	the request header map
	 */
	public Map<String, Object> getHeaderMap()
	{
		return Collections.unmodifiableMap(headerMap);
	}

	public String getExceptionType() 
	{
		return this.exceptionType;
	}
}
