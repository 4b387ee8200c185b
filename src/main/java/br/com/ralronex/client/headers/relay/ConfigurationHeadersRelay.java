/*
 * Defines a Feign RequestInterceptor bean. On each call it applies to, it looks up the servlet
 * request bound to the calling thread and copies that request's Authorization value onto the
 * outgoing template.
 */
package br.com.ralronex.client.headers.relay;

import feign.RequestInterceptor;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpHeaders;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Copies the Authorization header of the request being served onto every client call.
 */
@Configuration
public class ConfigurationHeadersRelay {

	@Bean
	public RequestInterceptor authorizationHeaderRelay() {
		return template -> {
			// With no servlet request on the thread, as in a command-line run, nothing is added.
			if (RequestContextHolder.getRequestAttributes() instanceof ServletRequestAttributes attributes) {
				String authorization = attributes.getRequest().getHeader(HttpHeaders.AUTHORIZATION);
				if (authorization != null) {
					template.header(HttpHeaders.AUTHORIZATION, authorization);
				}
			}
		};
	}

}
