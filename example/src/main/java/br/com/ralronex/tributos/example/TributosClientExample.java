/*
 * Starts Spring Boot without a web server. Once the context is up, Boot calls the runner bean with
 * the program arguments. The runner builds one MovimentacaoTributoParams and passes its fields one
 * by one to the first injected Feign client, then the whole object with a page request to the
 * second.
 */
package br.com.ralronex.tributos.example;

import br.com.ralronex.tributos.client.EnableTributosClient;
import br.com.ralronex.tributos.client.feign.ArrecadacaoCreditoFeignClient;
import br.com.ralronex.tributos.client.feign.MovimentacaoTributoFeignClient;
import br.com.ralronex.tributos.params.MovimentacaoTributoParams;

import java.time.LocalDate;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.annotation.Bean;
import org.springframework.data.domain.PageRequest;

/**
 * Calls two tributos clients for the entidade, dataInicial and dataFinal given as arguments and
 * prints what they return.
 */
@SpringBootApplication
@EnableTributosClient
public class TributosClientExample {

	public static void main(String[] args) {
		new SpringApplicationBuilder(TributosClientExample.class).web(WebApplicationType.NONE).run(args);
	}

	@Bean
	CommandLineRunner run(ArrecadacaoCreditoFeignClient arrecadacoes, MovimentacaoTributoFeignClient movimentacoes) {
		return args -> {
			MovimentacaoTributoParams params = new MovimentacaoTributoParams();
			// Arguments are positional: entidade, then two yyyy-MM-dd dates. Fewer than three
			// arguments, or a value that won't parse, throws before any call goes out.
			params.setEntidade(Long.valueOf(args[0]));
			params.setDataInicial(LocalDate.parse(args[1]));
			params.setDataFinal(LocalDate.parse(args[2]));

			System.out.println("Arrecadações de crédito:");
			arrecadacoes.findArrecadacaoCredito(params.getEntidade(), params.getDataInicial(), params.getDataFinal())
					.forEach(System.out::println);
			// Page index 0 is the first page, hence "página 1" in the heading; size 20 caps how
			// many rows are printed.
			var page = movimentacoes.findMovimentacoes(params, PageRequest.of(0, 20));
			System.out.printf("Movimentações de tributo, página 1 de %d (%d no total):%n", page.getTotalPages(), page.getTotalElements());
			page.forEach(System.out::println);
		};
	}

}
